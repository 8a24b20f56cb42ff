/*
 * Builds its own view tree in code, a tab row over a list, returned by getView(). The province
 * list comes in through setData(), while the city and county lists are set whole and filtered by
 * parent_id when needed. The state is the current level (0 to 2), the pick per level and the shown
 * list, which matches the adapter's rows index for index.
 */
package com.lp.base.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lp.base.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Province → city → county picker: a row of three tabs over the list of the current level. Picking
 * an entry shows the entries whose parent_id is its id; the listener gets the picks once a county
 * is picked, or once a pick has nothing under it. Tapping a tab goes back to that level.
 */
public class AddressSelector {
    private static final String[] TAB_HINTS = {"请选择", "请选择", "请选择"};
    private final Context context;
    private final LinearLayout root;
    private final TextView[] tabs = new TextView[3];
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    /**
     * Mirrors the adapter row for row, so a tapped position maps back to its AreaBean.
     */
    private final List<AreaBean> shown = new ArrayList<>();
    private List<AreaBean> provinces = new ArrayList<>();
    private List<AreaBean> cities = new ArrayList<>();
    private List<AreaBean> counties = new ArrayList<>();
    /**
     * Picks per level; a new pick clears the ones after it.
     */
    private final AreaBean[] picked = new AreaBean[3];
    private int level;
    /**
     * Colors stay 0, which is fully transparent, until their setters run.
     */
    private int selectedColor;
    private int unSelectedColor;
    private int noUnSelectedColor;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(24, 24, 24, 24);
            tabs[i].setOnClickListener(v -> {
                // Only the current or an earlier level can be reopened; the pick above it is then
                // set, so showLevel has what it needs.
                if (tabLevel <= level) {
                    showLevel(tabLevel);
                }
            });
            tabRow.addView(tabs[i]);
        }
        root.addView(tabRow);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(shown.get(position)));
        // half the screen, so the tabs and the list's own scrolling stay on a small screen
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels / 2));
    }

    public View getView() {
        return root;
    }

    public void setTextSize(float size) {
        for (TextView tab : tabs) {
            tab.setTextSize(size);
        }
    }

    /**
     * Takes a color resource id and resolves it; the same holds for the two setters below.
     */
    public void setTextSelectedColor(int colorRes) {
        selectedColor = ContextCompat.getColor(context, colorRes);
        refreshTabs();
    }

    public void setTextUnSelectedColor(int colorRes) {
        unSelectedColor = ContextCompat.getColor(context, colorRes);
        refreshTabs();
    }

    public void setTextNoUnSelectedColor(int colorRes) {
        noUnSelectedColor = ContextCompat.getColor(context, colorRes);
        refreshTabs();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<AreaBean> list) {
        provinces = list;
        // Jumps back to the province level; earlier picks stay in picked until they are replaced.
        showLevel(0);
    }

    public void setCityData(List<AreaBean> list) {
        // Only stored; the list shows it on the next pick that reaches this level.
        cities = list;
    }

    public void setCountData(List<AreaBean> list) {
        counties = list;
    }

    private void pick(AreaBean area) {
        picked[level] = area;
        for (int i = level + 1; i < picked.length; i++) {
            picked[i] = null;
        }
        // Goes down a level only if the pick has children: picking a province with id 11 shows the
        // cities whose parent_id is 11, while a pick with no children ends the selection.
        if (level < 2 && !childrenOf(level + 1, area).isEmpty()) {
            showLevel(level + 1);
        } else {
            refreshTabs();
            if (listener != null) {
                // Levels not reached are passed as null; since the level stays the same, tapping
                // another row calls the listener again.
                listener.onAddressSelected(picked[0], picked[1], picked[2]);
            }
        }
    }

    private List<AreaBean> childrenOf(int childLevel, AreaBean parent) {
        List<AreaBean> source = childLevel == 1 ? cities : counties;
        List<AreaBean> children = new ArrayList<>();
        for (AreaBean area : source) {
            // A parent with a null id has no children.
            if (parent.getId() != null && parent.getId().equals(area.getParent_id())) {
                children.add(area);
            }
        }
        return children;
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        shown.clear();
        // For level 1 or 2 the list is the children of the pick one level up.
        shown.addAll(newLevel == 0 ? provinces : childrenOf(newLevel, picked[newLevel - 1]));
        adapter.clear();
        for (AreaBean area : shown) {
            adapter.add(area.getArea_name());
        }
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < tabs.length; i++) {
            if (i > level) {
                tabs[i].setVisibility(View.GONE);
                continue;
            }
            tabs[i].setVisibility(View.VISIBLE);
            tabs[i].setText(picked[i] == null ? TAB_HINTS[i] : picked[i].getArea_name());
            // The current level gets the selected color, earlier picked levels the unselected
            // color, and a level with no pick the third color.
            tabs[i].setTextColor(i == level ? selectedColor : picked[i] == null ? noUnSelectedColor : unSelectedColor);
        }
    }
}
