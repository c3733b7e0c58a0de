/*
 * Stand-in for butterknife.Bind (ButterKnife 7.x). The served ButterKnife 8.8.1 has no such annotation, and
 * butterknife 7.0.1 would clash with it, so this one annotation is written here.
 */
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

/**
 * 把字段绑定到 View id（7.x 写法）。
 */
@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    int[] value();
}
