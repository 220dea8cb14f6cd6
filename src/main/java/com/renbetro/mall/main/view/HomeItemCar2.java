/*
 * Shows car items in a horizontally scrolling grid whose rows come from the style item's content
 * list. createView inflates the recycler layout and builds a Car2ViewHolder holding the
 * RecyclerView, its CarAdapter and a horizontal GridLayoutManager, and it adds a white spacing
 * decoration. bindData then flattens the rows column by column into one list, hands that list to
 * the adapter and sets the span count to the number of rows. All of these calls share the view
 * holder as state, so createView or setViewHolder must run before bindData. Car2ItemDecoration
 * reserves spacing around each cell and paints the gaps in a solid color.
 */
package com.renbetro.mall.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbetro.mall.R;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.main.entity.HomeActionDO;
import com.renbetro.mall.main.entity.HomeStyleItemDO;

import java.util.ArrayList;
import java.util.List;

public class HomeItemCar2 implements IHomeItem {
    /**
     * Set by createView or replaced through setViewHolder. bindData reads its adapter and layout
     * manager, so it must be non-null by the time bindData runs.
     */
    private Car2ViewHolder viewHolder;

    /**
     * Feeds the flattened car list to the RecyclerView. Every position is bound through a
     * CarViewHolder whose HomeCarView receives one CarItemDO, which may be a null placeholder
     * produced by bindData.
     */
    private class CarAdapter extends RecyclerView.Adapter {
        private List<CarItemDO> items = new ArrayList<CarItemDO>();
        /**
         * Used only to get a LayoutInflater for new item views.
         */
        private Context context;

        public CarAdapter(Context context) {
            this.context = context;
        }

        /**
         * Create new views (invoked by the layout manager)
         */
        public CarAdapter.CarViewHolder createCarViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.item_home_car, parent, false);
            CarAdapter.CarViewHolder vh = new CarAdapter.CarViewHolder(itemLayoutView);
            return vh;
        }

        /**
         * Passes the item at this position to the holder's HomeCarView. Position must be below
         * getItemCount, and the item may be null where a row was shorter than the longest row.
         */
        public void bindCarViewHolder(CarAdapter.CarViewHolder holder, final int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            holder.carView.bindCarItem(items.get(position), true);
        }

        /**
         * A null list is ignored and the current items stay. Otherwise the elements are copied
         * into the adapter's own list, so later changes to the caller's list don't reach the
         * adapter until setItems runs again. notifyDataSetChanged then makes the RecyclerView
         * rebind every visible position.
         */
        public void setItems(List<CarItemDO> carItems) {
            if (carItems == null) {
                return;
            }
            items.clear();
            items.addAll(carItems);
            notifyDataSetChanged();
        }

        /**
         * Caches the HomeCarView found in the inflated item_home_car layout, so binding doesn't
         * search the view tree each time.
         */
        class CarViewHolder extends RecyclerView.ViewHolder {
            public HomeCarView carView;

            public CarViewHolder(View itemView) {
                super(itemView);
                carView = (HomeCarView) itemView.findViewById(R.id.hcv_view);
            }

        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns CarViewHolder instances.
            bindCarViewHolder((CarViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCarViewHolder(parent, viewType);
        }
    }

    /**
     * Keeps the views that bindData needs after createView: the list, its adapter, and the layout
     * manager whose span count tracks the number of rows.
     */
    private class Car2ViewHolder extends IHomeViewHolder {
        RecyclerView recyclerView;
        CarAdapter adapter;
        GridLayoutManager layoutManager;
    }

    @Override
    public View createView(Context context, int viewType, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_recycler, parent, false);
        // Each createView call stores a new holder on this item and replaces any previous one.
        viewHolder = new Car2ViewHolder();
        viewHolder.recyclerView = (RecyclerView) view.findViewById(R.id.rcv_view);
        viewHolder.adapter = new CarAdapter(context);

        // 使用RecyclerView
        viewHolder.layoutManager = new GridLayoutManager(context, 1);
        // Starts with one span, and bindData later sets the real span count to the number of rows.
        // Horizontal orientation makes each span a row, and columns scroll sideways.
        viewHolder.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recyclerView.setLayoutManager(viewHolder.layoutManager);
        // Spacing is 3 density-independent pixels converted to pixels and truncated. For example,
        // density 2.0 gives 6 px and density 1.5 gives 4.5, truncated to 4 px.
        int size = (int) (3 * context.getResources().getDisplayMetrics().density);
        int color = context.getResources().getColor(android.R.color.white);
        viewHolder.recyclerView.addItemDecoration(new Car2ItemDecoration(size, color));

        viewHolder.recyclerView.setAdapter(viewHolder.adapter);
        // Left padding is 10 dp and bottom padding is twice that, with no top or right padding. At
        // density 3.0 that is 30 px on the left and 60 px at the bottom.
        int paddingLeft = (int)(10 * context.getResources().getDisplayMetrics().density);
        int paddingVertical = (int)(10 * context.getResources().getDisplayMetrics().density);
        viewHolder.recyclerView.setPadding(paddingLeft, 0, 0, paddingVertical * 2);

        viewHolder.recyclerView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        return view;
    }

    @Override
    public IHomeViewHolder getViewHolder() {
        return viewHolder;
    }

    @Override
    public void bindData(HomeStyleItemDO styleItemDO) {
        // Nothing is bound when the style item or its content list is null or empty, so the
        // adapter keeps whatever items it had before.
        if (styleItemDO == null || styleItemDO.getContentList() == null) {
            return;
        }
        if (styleItemDO.getContentList().size() == 0) {
            return;
        }

        // Each HomeActionDO is one row of cars. Every row's getCarItemList must be non-null,
        // because its size is read without a check.
        List<HomeActionDO> rowCars = styleItemDO.getContentList();
        // maxCount ends as the longest row's length, which is also the number of columns produced.
        int maxCount = 0;
        int rows = rowCars.size();
        for (int i = 0; i < rows; i++) {
            int columns = rowCars.get(i).getCarItemList().size();
            if (maxCount < columns) {
                maxCount = columns;
            }
        }

        // interleave the rows column by column, padding shorter rows with null
        List<CarItemDO> itemDOList = new ArrayList<CarItemDO>();
        // Example: rows A=[a0,a1,a2] and B=[b0] give maxCount 3 and the list
        // a0,b0,a1,null,a2,null. With span count 2, each consecutive pair fills one column, so A
        // stays on the top row and B's missing cells hold null.
        for (int i = 0; i < maxCount; i++) {
            for (int j = 0; j < rows; j++) {
            	CarItemDO carItemDO = null;
            	if (rowCars.get(j).getCarItemList().size() > i) {
                	carItemDO =  rowCars.get(j).getCarItemList().get(i);
                }
                itemDOList.add(carItemDO);
            }
        }
        // The items are set first, and then the span count is changed. With the span count equal
        // to the row count, every run of that many items fills exactly one column.
        viewHolder.adapter.setItems(itemDOList);
        viewHolder.layoutManager.setSpanCount(rows);
    }

    @Override
    public void setViewHolder(IHomeViewHolder viewHolder) {
        // The holder must be a Car2ViewHolder, or the cast throws ClassCastException. After this
        // call, bindData works on the given holder's views.
        this.viewHolder = (Car2ViewHolder) viewHolder;
    }

    /**
     * Reserves spacing beside each cell in getItemOffsets and paints those gaps in onDraw with a
     * filled Paint of the given color. For a plain LinearLayoutManager it draws one strip per
     * child. For a GridLayoutManager it uses drawGridSimple when layoutMode is 0 and
     * drawGridComplex otherwise.
     */
    private class Car2ItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable divider;
        private Paint paint;
        private int color = 0xffffffff;
        private int spacing;
        private int layoutMode;

        /**
         * spacing is in pixels and sets both the item offsets and the thickness of each painted
         * strip. color is copied into the Paint used for every strip.
         */
        public Car2ItemDecoration(int spacing, int color) {
            this.spacing = spacing;
            this.color = color;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(spacing * 2);
        }

        /**
         * Paints a strip spacing pixels high under each attached child, spanning the list's width
         * inside its left and right padding. For example, a child bottom of 200 with bottom margin
         * 0 and spacing 6 gives a strip from y 200 to 206.
         */
        private void drawVertical(Canvas c, RecyclerView parent) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + spacing;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }

                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }

        /**
         * Paints a strip spacing pixels wide to the right of each attached child, spanning the
         * height inside the top and bottom padding. For example, a child right edge of 300 with
         * spacing 6 gives a strip from x 300 to 306.
         */
        private void drawHorizontal(Canvas c, RecyclerView parent) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + spacing;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }

                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }

        /**
         * Paints a strip under each child whose index is below partition. It also paints a strip
         * to the right of every child except the children at indices span-1, 2*span-1 and so on.
         */
        private void drawGridSimple(Canvas c, RecyclerView parent) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            final int childCount = parent.getChildCount();
            //分隔条位置的儿子
            int partition = (parent.getChildCount() / layoutManager.getSpanCount()) - 1;
            //最后一排起始的儿子
            partition = (partition < 1 ? 1 : partition) * layoutManager.getSpanCount();
            // Example: 6 children with span count 2 give 6/2-1 = 2, so partition is 4 and children
            // 0 to 3 get a bottom strip. 3 children with span 2 give 0, which is raised to 1, so
            // partition is 2. 1 child with span 2 gives a partition of 1 through this line.
            partition = parent.getChildCount() < layoutManager.getSpanCount() ? parent.getChildCount() : partition;
            // last starts at span count minus 1 and moves ahead by span count each time it is
            // reached. With span 2, children 1, 3 and 5 get no right-hand strip.
            int last = layoutManager.getSpanCount() - 1;
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                if (i < partition) {
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + spacing;
                    final int left = child.getLeft() - params.leftMargin;
                    final int right = child.getRight() + params.rightMargin;
                    if (divider != null) {
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }
                    if (paint != null) {
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }
                if (i != last) {
                    // Top and bottom come from the child's index group i / span count, not from
                    // the child's position. With top margin 0, spacing 6, child height 100 and
                    // span 2, child 0 gets y 6 to 112 and child 2 gets y 12 to 218.
                    final int top = (params.topMargin + spacing) * ((i / layoutManager.getSpanCount()) + 1);
                    final int bottom = (child.getMeasuredHeight() + spacing) * ((i / layoutManager.getSpanCount()) + 1) + spacing;
                    final int left = child.getRight() + params.rightMargin;
                    final int right = left + spacing;
                    if (divider != null) {
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }
                    if (paint != null) {
                        c.drawRect(left, top, right, bottom, paint);
                    }
                } else {
                    last = last + layoutManager.getSpanCount();
                }

            }
        }

        /**
         * For each child, paints a strip under it and a strip to its right. It also paints a top
         * strip for the first span-count children and a left strip for children whose index is a
         * multiple of span count. Vertical extents use the same index-based formula as
         * drawGridSimple.
         */
        private void drawGridComplex(Canvas c, RecyclerView parent) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            final int childCount = parent.getChildCount();
            final int spanCount = layoutManager.getSpanCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + spacing;
                final int left = params.leftMargin + child.getPaddingLeft() + spacing;
                // The strip's length grows with the index. With child width 100 and spacing 6,
                // child 0's strip is 100 px long and child 1's is 206 px long.
                final int right = left + child.getMeasuredWidth() * (i + 1) + (spacing * i);
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }

                final int topVertical = (params.topMargin + spacing) * ((i / layoutManager.getSpanCount()) + 1);
                final int bottomVertical = (child.getMeasuredHeight() + spacing) * ((i / layoutManager.getSpanCount()) + 1) + spacing;
                final int leftVertical = child.getRight() + params.rightMargin;
                final int rightVertical = leftVertical + spacing;
                if (divider != null) {
                    divider.setBounds(leftVertical, topVertical, rightVertical, bottomVertical);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(leftVertical, topVertical, rightVertical, bottomVertical, paint);
                }

                // Only the first span-count children get a strip along their top edge.
                if (i < spanCount) {
                    final int topHorizontal = child.getTop() + params.topMargin;
                    final int bottomHorizontal = topHorizontal + spacing;
                    final int leftHorizontal = (params.leftMargin + spacing) * (i + 1);
                    final int rightHorizontal = leftHorizontal + child.getMeasuredWidth() * (i + 1) + (spacing * i);
                    if (divider != null) {
                        divider.setBounds(leftHorizontal, topHorizontal, rightHorizontal, bottomHorizontal);
                        divider.draw(c);
                    }
                    if (paint != null) {
                        c.drawRect(leftHorizontal, topHorizontal, rightHorizontal, bottomHorizontal, paint);
                    }
                }

                // Children at index 0, span, 2*span and so on also get a strip at their left edge.
                if (i % spanCount == 0) {
                    final int topVerticalLeft = (params.topMargin + spacing) * ((i / layoutManager.getSpanCount()) + 1);
                    final int bottomVerticalLeft = (child.getMeasuredHeight() + spacing) * ((i / layoutManager.getSpanCount()) + 1) + spacing;
                    final int leftVerticalLeft = child.getLeft() + params.leftMargin;
                    final int rightVerticalLeft = leftVerticalLeft + spacing;
                    if (divider != null) {
                        divider.setBounds(leftVerticalLeft, topVerticalLeft, rightVerticalLeft, bottomVerticalLeft);
                        divider.draw(c);
                    }
                    if (paint != null) {
                        c.drawRect(leftVerticalLeft, topVerticalLeft, rightVerticalLeft, bottomVerticalLeft, paint);
                    }
                }
            }
        }

        /**
         * Applies the spacing as item offsets. A plain horizontal LinearLayoutManager gets it on
         * the left and right, and a vertical one on the top and bottom. Any other manager,
         * including the GridLayoutManager set up in createView, gets it on all four sides. With no
         * layout manager, outRect is left as it was passed in.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getLayoutManager() != null) {
                // GridLayoutManager extends LinearLayoutManager, so it has to be excluded
                // explicitly for grids to reach the else branch.
                if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
                    LinearLayoutManager llm = (LinearLayoutManager) parent.getLayoutManager();
                    if (llm.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                        outRect.set(spacing, 0, spacing, 0);
                    } else {
                        outRect.set(0, spacing, 0, spacing);
                    }
                } else {
                    outRect.set(spacing, spacing, spacing, spacing);
                }
            }
        }

        //Draw the dividers, drawn before the item views
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // A horizontal list calls drawVertical, which paints strips under the children. A
            // vertical list calls drawHorizontal, which paints strips to the right of the
            // children. Grids go to drawGridSimple or drawGridComplex depending on layoutMode.
            if (parent.getLayoutManager() != null) {
                if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
                    LinearLayoutManager llm = (LinearLayoutManager) parent.getLayoutManager();

                    if (llm.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                        drawVertical(c, parent);
                    } else {
                        drawHorizontal(c, parent);
                    }
                } else {
                    if (layoutMode == 0) {
                        drawGridSimple(c, parent);
                    } else {
                        drawGridComplex(c, parent);
                    }
                }
            }
        }
    }
}
