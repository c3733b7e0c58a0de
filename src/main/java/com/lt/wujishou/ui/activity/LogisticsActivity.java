/*
 * Fills a single-choice list from two parallel string arrays and returns the tapped entry to the
 * calling screen at once.
 */
package com.lt.wujishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.LogisticsAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.LogisticsBean;
import com.lt.wujishou.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 选择物流公司。接口没有物流公司列表，公司名称和编码来自 logistics_names / logistics_codes 两个数组（按下标对应）。
 * 点选后以 RESULT_OK 返回：dname 物流名称，dstate 物流编码，name 显示用的名称。
 */
public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<LogisticsBean> data = new ArrayList<>();
    /**
     * Codes in the same order as the names, read by list position on tap; the array must have at
     * least as many entries as names, or a tap on a later row throws.
     */
    private String[] codes;

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    protected CharSequence getTitleContent() {
        return getString(R.string.logistics_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        String[] names = getResources().getStringArray(R.array.logistics_names);
        codes = getResources().getStringArray(R.array.logistics_codes);
        // One bean is added per name, so a list position equals the array index, which is what
        // lets codes[position] find the matching code.
        for (String name : names) {
            LogisticsBean bean = new LogisticsBean();
            bean.setName(name);
            data.add(bean);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(GlobalUtils.getVerticalItemDecoration(this));
        LogisticsAdapter adapter = new LogisticsAdapter(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 只保留一个选中项
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();

                // dname and name carry the same text and dstate carries the code; for example, a
                // tap on position 2 returns names[2] twice and codes[2].
                String name = data.get(position).getName();
                Intent intent = new Intent();
                intent.putExtra("dname", name);
                intent.putExtra("dstate", codes[position]);
                intent.putExtra("name", name);
                // The result has to be set before finish, because a result set after finish no
                // longer reaches the caller.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
