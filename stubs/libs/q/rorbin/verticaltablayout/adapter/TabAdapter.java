/*
 * Stand-in for VerticalTabLayout 1.2.5 (q.rorbin:VerticalTabLayout), which the registry does not serve.
 * Only the members the app calls. (The library's R class is already in src/main/java.)
 */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * 竖直标签栏的数据源：每个标签的角标、图标、标题和背景。
 */
public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
