/*
 * Stand-in for VerticalTabLayout 1.2.5 (q.rorbin:VerticalTabLayout), which the registry does not serve.
 * Only the members the app calls. (The library's R class is already in src/main/java.)
 */
package q.rorbin.verticaltablayout.widget;

/**
 * 标签的角标、图标、标题描述。
 */
public interface ITabView {

    /**
     * Empty in this stub, unlike the library, whose badge and icon classes carry builders for
     * their settings.
     */
    class TabBadge {
    }

    class TabIcon {
    }

    class TabTitle {
        private final String content;
        private final int colorSelected;
        private final int colorNormal;
        private final int textSize;

        private TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            textSize = builder.textSize;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected;
            private int colorNormal;
            private int textSize = 16;

            public Builder() {
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public Builder setTextSize(int sizeSp) {
                this.textSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
