/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView), which the registry does not serve.
 * Only the members the app calls.
 */
package com.github.chrisbanes.photoview;

/**
 * 只作字段类型使用，应用从不创建它。
 */
public class PhotoViewAttacher {
}
