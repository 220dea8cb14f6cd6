/*
 * Shows cars as a stack of swipeable cards. A left swipe or the dislike button records operate 0,
 * and a right swipe or the like button records 1. On view creation it sizes the cards from the
 * measured layout and only then requests page 0. Each TaotaoEvent appends cars and sets page and
 * hasMore. The adapter asks for the next page when three cards remain, and loading restarts from
 * page 0 once the stack is empty with no more pages. Hiding the fragment uploads cached choices,
 * and width and height are saved and restored so card size survives recreation.
 */
package com.renbetro.mall.find;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.tortebex.framework.ui.widgets.flingswape.SwipeFlingAdapterView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiMultiStatusFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.car.FindController;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.login.event.RegisterEvent;
import com.renbetro.mall.main.event.TaotaoEvent;
import com.renbetro.mall.router.Router;

import javax.inject.Inject;

public class FindFragment extends TaoqiMultiStatusFragment
        implements SwipeFlingAdapterView.OnItemClickListener, SwipeFlingAdapterView.onFlingListener {

    /**
     * Set by the inject call in onCreate, before any view callback uses it.
     */
    @Inject
    FindController findController;
    @BindView(R.id.rel_find)
    RelativeLayout relFind;
    @BindView(R.id.swipe_view)
    SwipeFlingAdapterView swipeView;
    @BindView(R.id.ll_find_bottom)
    LinearLayout llBottom;

    @BindView(R.id.btn_find_like)
    ImageView ivLike;

    @BindView(R.id.btn_find_like_fading)
    ImageView ivLikeFading;

    @BindView(R.id.btn_find_dislike)
    ImageView ivDislike;

    @BindView(R.id.btn_find_dislike_fading)
    ImageView ivDislikeFading;

    private TaotaoAdapter adapter;

    /**
     * width and height are the card size computed in layoutSwipeView; page is the last page
     * requested or received, and hasMore comes from the latest non-empty TaotaoEvent.
     */
    private int width, height, page;
    private boolean hasMore;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        // adapter is created only in setupSwipeView from onViewCreated, so on a new instance it is
        // still null here and this restore is skipped; onViewStateRestored repeats it once the
        // adapter exists.
        if (savedInstanceState != null && adapter != null) {
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
            adapter.setSize(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ActionEventUtil.onEvent(getActivity(), "140000");

        setupSwipeView();
        showLoading();
        showFindHelp();
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClicked(MotionEvent itemMotionEvent, View itemView, Object itemDataObject) {
        Router.route(getActivity(), "renbetro://mall/itemDetail?param=" + Uri.encode("{\"id\":" + ((CarItemDO) itemDataObject).getId() + "}"));
    }

    @Override
    public void onCardRemoved() {
        // The top card is always index 0. When the stack empties and no page is pending, loading
        // starts over from page 0.
        adapter.removeItem(0);
        if (adapter.getCount() == 0 && !hasMore) {
            page = 0;
            showLoading();
            loadCars();
        }
    }

    @Override
    public void onLeftCardExit(Object itemDataObject) {
        ActionEventUtil.onEventWithTrack(getActivity(), "140002");
        // After a card leaves, both buttons are set back to fully opaque and their fading overlays
        // to transparent, undoing what onScroll set during the drag.
        ivDislikeFading.setImageAlpha(0);
        ivLikeFading.setImageAlpha(0);
        ivLike.setImageAlpha(255);
        ivDislike.setImageAlpha(255);

        recordOperate((CarItemDO) itemDataObject, 0);
    }

    @Override
    public void onRightCardExit(Object itemDataObject) {
        ActionEventUtil.onEventWithTrack(getActivity(), "140001");
        ivDislikeFading.setImageAlpha(0);
        ivLikeFading.setImageAlpha(0);
        ivLike.setImageAlpha(255);
        ivDislike.setImageAlpha(255);

        recordOperate((CarItemDO) itemDataObject, 1);
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // Prefetch happens only at exactly three remaining cards. For example, page 2 with hasMore
        // becomes page 3. At zero cards the empty state is shown, even when hasMore is true.
        if (hasMore && itemsInAdapter == 3) {
            page++;
            loadCars();
        } else if (itemsInAdapter == 0) {
            showEmpty();
        }
    }

    @Override
    public void onScroll(float position, float progress) {
        try {
            View swipeSelectedView = swipeView.getSelectedView();
            // A positive progress lights the left indicator and a negative one the right;
            // magnitude sets alpha. Errors, such as having no selected view, are caught and
            // logged.
            swipeSelectedView.findViewById(R.id.item_swipe_right_indicator).setAlpha(progress < 0 ? -progress : 0);
            swipeSelectedView.findViewById(R.id.item_swipe_left_indicator).setAlpha(progress > 0 ? progress : 0);

            // Example: progress 0.4 sets the like image to 153 and its overlay to 102. Progress
            // -0.25 sets the dislike image to 191 and its overlay to 63, since the int cast
            // truncates 191.25 and 63.75.
            if (progress > 0) {
                float progress2 = progress;
                ivLike.setImageAlpha((int) ((1f - progress2) * 255));
                ivLikeFading.setImageAlpha((int) (progress2 * 255));
            } else if (progress == 0) {
                ivDislike.setImageAlpha(255);
                ivLike.setImageAlpha(255);
                ivLikeFading.setImageAlpha(0);
                ivDislikeFading.setImageAlpha(0);
            } else {
                ivDislike.setImageAlpha((int) ((1 + progress) * 255));
                ivDislikeFading.setImageAlpha((int) ((-progress) * 255));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_find_dislike, R.id.tv_find_browser_detail, R.id.btn_find_like})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_find_dislike:
                // The buttons call the top card's own left or right selection instead of recording
                // a choice directly.
                swipeView.getTopCardListener().selectLeft();
                break;
            case R.id.btn_find_like:
                swipeView.getTopCardListener().selectRight();
                break;
            case R.id.tv_find_browser_detail:
                ActionEventUtil.onEventWithTrack(getActivity(), "140003");
                // Opens the adapter item at the swipe view's last visible position, with the same
                // link format as onItemClicked.
                Router.route(getActivity(), "renbetro://mall/itemDetail?param=" + Uri.encode("{\"id\":" + adapter.itemAt(swipeView.getLastVisiblePosition()).getId() + "}"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Re-measures without loading on every visibility change; hiding also starts an upload of
        // cached choices.
        layoutSwipeView(false);

        if (hidden) {
            findController.uploadCarOperates();
        } else {
            ActionEventUtil.onEvent(getActivity(), "140000");
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Reloads the current page value, which onCardRemoved or the events may have changed.
        loadCars();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {

        if (savedInstanceState != null && adapter != null) {
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
            adapter.setSize(width, height);
        }

        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so onCreate or onViewStateRestored can give the new adapter the same card size.
        outState.putInt("width", width);
        outState.putInt("height", height);
        super.onSaveInstanceState(outState);
    }

    private void setupSwipeView() {

        ivDislikeFading.setImageAlpha(0);
        ivLikeFading.setImageAlpha(0);

        adapter = new TaotaoAdapter();
        swipeView.setAdapter(adapter);
        swipeView.setFlingListener(this);
        swipeView.setOnItemClickListener(this);

        layoutSwipeView(true);
    }

    private void layoutSwipeView(final boolean loadAfterLayout) {

        // Returns when the views or adapter are not ready, or when width stayed negative from an
        // earlier measure.
        if (swipeView == null || adapter == null || width < 0) {
            return;
        }

        swipeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (getActivity() == null) {
                    return;
                }

                // Example: container 1400px, bottom bar 200px and density 3 give height
                // 1400-200-180 = 1020 and width 1020*40/52 = 784, a 40:52 card.
                height = relFind.getHeight() - llBottom.getHeight() -
                        (int) (60 * getResources().getDisplayMetrics().density);
                width = height * 40 / 52;

                // While width is negative the listener stays registered, so the next layout pass
                // measures again.
                if (width < 0) {
                    return;
                }

                // Detaching keeps this a one-shot measure per call, so loadAfterLayout triggers at
                // most one load per registration.
                swipeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                swipeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                adapter.setSize(width, height);

                if (loadAfterLayout) {
                    loadCars();
                }
            }
        });
    }

    private void loadCars() {
        findController.loadTaotaoCars(page);
    }

    private void showFindHelp() {
        // The flag is stored before the overlay is shown, so the help appears once per install
        // even if it is never closed.
        boolean isHelpShowCast = FileStoreProxy.getBoolean("isFindHelpShowCast", false);
        if (!isHelpShowCast) {
            FileStoreProxy.putBoolean("isFindHelpShowCast", !isHelpShowCast);

            ShowCastUtils utils = new ShowCastUtils()
                    .setActivity(getActivity())
                    .setLayoutId(R.layout.view_find_showcast)
                    .setCloseId(R.id.tv_find_showcast_know);
            utils.show();
        }
    }

    private void recordOperate(CarItemDO carItemDO, int operate) {
        if (carItemDO != null) {
            findController.saveCarOperate(carItemDO.getId(), operate);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(TaotaoEvent event) {

        // An empty result shows the empty state only when no cards remain, so cards already on
        // screen stay; page and hasMore keep their old values.
        if (event.carList == null || event.carList.size() == 0) {
            if (adapter.getCount() == 0) {
                showEmpty();
            }
            return;
        }

        hideStatus();
        // page and hasMore are overwritten from the event, replacing the local page++ done when
        // prefetching.
        page = event.getPage();
        hasMore = event.hasMore();
        adapter.addItems(event.carList);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LoginEvent event) {

        // A login or a registration requests page 0 again, and the results are passed to addItems
        // like any other page.
        page = 0;
        loadCars();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(RegisterEvent event) {

        page = 0;
        loadCars();
    }
}
