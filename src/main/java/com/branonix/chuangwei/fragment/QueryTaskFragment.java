/*
 * Shows a month calendar and details for the chosen day: animal year, lunar year, lunar date, a
 * description, and suit and avoid text. Picking a day stores it in the title fields and fetches
 * that day's info on an IO thread, then fills the info panel on the main thread. The date row
 * opens a year-month-day picker that scrolls the calendar, and the suit/avoid row opens
 * ResultActivity with the last fetched values. A banner ad is requested on each resume.
 * onDestroyView unregisters from EventBus, disposes the latest request and unbinds the views.
 */
package com.branonix.chuangwei.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.ad4.quad.ad.QUAD;
import cn.com.ad4.quad.listener.QuadBannerAdLoadListener;
import cn.com.ad4.quad.loader.QuadBannerAdLoader;
import cn.com.ad4.quad.view.QuadBannerAd;

import com.chivorn.datetimeoptionspicker.DateTimePickerView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.branonix.chuangwei.R;
import com.branonix.chuangwei.activity.ResultActivity;
import com.branonix.chuangwei.eventbus.MessageEvent;
import com.branonix.chuangwei.model.CalendarResult;
import com.branonix.chuangwei.model.CompanyEntity;
import com.branonix.chuangwei.network.NetWork;
import com.branonix.chuangwei.util.DateTimeUtil;
import com.branonix.chuangwei.widget.calendar.EnglishWeekBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryTaskFragment extends BackHandleFragment implements
        CalendarView.OnCalendarSelectListener {
    private static final String TAG = "QueryTaskFragment";

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_animalsYear)
    TextView tvAnimalsYear;
    @BindView(R.id.tv_lunarYear)
    TextView tvLunarYear;
    @BindView(R.id.tv_lunar)
    TextView tvLunar;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_suit)
    TextView tvSuit;
    @BindView(R.id.tv_avoid)
    TextView tvAvoid;
    @BindView(R.id.ll_calendar_info)
    LinearLayout llCalendarInfo;
    @BindView(R.id.ll_suit_avoid)
    LinearLayout llSuitAvoid;
    @BindView(R.id.iv_mid_banner)
    RelativeLayout ivMidBanner;

    Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * Set in onAttach, which runs before onCreateView, so initTimePicker and the dialogs have a
     * context.
     */
    private Context mContext;
    @BindView(R.id.mBg_Layout)
    RelativeLayout mBgLayout;

    private CompanyEntity currentCompanyEntity;
    /**
     * Built once in onCreateView and reused; each date-row click resets its date before showing
     * it.
     */
    private DateTimePickerView dateTimePickerView;
    /**
     * Selected day with a 1-based month. initEvent, onCalendarSelect and the picker write it; the
     * date-row click and initTimePicker read it. java.util.Calendar counts months from 0, hence
     * the minus one wherever these go into it.
     */
    private int titleYear;
    private int titleMonth;
    private int titleDay;
    /**
     * currentDate is set on every day selection, but currentSuit and currentAvoid only on a
     * successful fetch; all three stay null until then and are passed to ResultActivity as extras.
     */
    private String currentDate;
    private String currentSuit;
    private String currentAvoid;
    /**
     * Each selection overwrites this, so only the latest request is disposed in onDestroyView.
     */
    private Disposable calendarDisposable;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_querytask, null);
        unbinder = ButterKnife.bind(this, view);
        // Changes the default locale for the whole process, not just this screen, so later
        // locale-dependent formatting anywhere uses Chinese.
        Locale.setDefault(Locale.CHINESE);

        // initEvent must run before initTimePicker because it seeds titleYear, titleMonth and
        // titleDay, which the picker's default date reads.
        initEvent();
        initTimePicker();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if one subscriber registers twice, and onResume can run many times,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //广告墙
        show_banner();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 广告墙
     */
    public void show_banner() {
        //创建广告位置的实例
        QuadBannerAdLoader mBannerAdLoader = QUAD.getBannerAdLoader(getActivity(),
                "YOUR_BANNER_AD_ID", new QuadBannerAdLoadListener() {
                    @Override
                    public void onAdReady(QuadBannerAd quadBannerAd) {
                        // The view may be gone by the time the ad arrives. A new banner replaces
                        // the one from an earlier resume.
                        if (ivMidBanner == null) {
                            return;
                        }
                        ivMidBanner.removeAllViews();

                        ivMidBanner.addView(quadBannerAd);
                    }

                    // Failures, impressions and clicks get no handling; after a failure the
                    // container keeps whatever banner it already had.
                    @Override
                    public void onAdFailed(int code, String message) {
                    }

                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdClick() {
                    }
                });

        // A new loader is made on every call, so each resume asks for a fresh ad; a null loader
        // means nothing is loaded.
        if (mBannerAdLoader != null) {
            mBannerAdLoader.loadAds();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initEvent() {
        llBack.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        llDate.setVisibility(View.VISIBLE);

        // Seeds the selection with the calendar's current day; the header shows only year and
        // month, and month 7 appears as 7月 with no zero padding.
        titleYear = calendarView.getCurYear();
        titleMonth = calendarView.getCurMonth();
        titleDay = calendarView.getCurDay();
        tvDate.setText(titleYear + "年" + titleMonth + "月");

        // From here on, a day picked in the calendar reaches this fragment through
        // onCalendarSelect.
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setWeekBar(EnglishWeekBar.class);//英文显示周
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The selection is updated before the request, so the picker opens on this day even if the
        // fetch fails.
        titleYear = calendar.getYear();
        titleMonth = calendar.getMonth();
        titleDay = calendar.getDay();
        tvDate.setText(titleYear + "年" + titleMonth + "月");
        currentDate = titleYear + "年" + titleMonth + "月" + titleDay + "日";

        // The date goes out as year-month-day with no zero padding, so month 3 and day 5 end in
        // "-3-5". The request runs on Schedulers.io and both callbacks run on the main thread,
        // where the view updates must happen.
        calendarDisposable = NetWork.getCtyApi().getCalendarInfo(
                calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay(),
                "YOUR_CALENDAR_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CalendarResult>() {
                    @Override
                    public void accept(CalendarResult calendarResult) throws Exception {
                        // The panel shows only when error_code is 0 and both result and data are
                        // non-null; any other reply hides it.
                        if (calendarResult.getError_code() == 0 &&
                                calendarResult.getResult() != null &&
                                calendarResult.getResult().getData() != null) {
                            llCalendarInfo.setVisibility(View.VISIBLE);
                            // Collapsing an expanded calendar leaves room for the info panel.
                            if (calendarLayout.isExpand())
                                calendarLayout.shrink();//收起日历

                            CalendarResult.ResultBean.DataBean dataBean = calendarResult.getResult().getData();
                            // Kept for the suit/avoid row, which forwards these values to
                            // ResultActivity.
                            currentSuit = dataBean.getSuit();
                            currentAvoid = dataBean.getAvoid();
                            tvAnimalsYear.setText("【" + dataBean.getAnimalsYear() + "年】");
                            tvLunarYear.setText(dataBean.getLunarYear());
                            tvLunar.setText(dataBean.getLunar());
                            tvDesc.setText(dataBean.getDesc());
                            tvSuit.setText(dataBean.getSuit());
                            tvAvoid.setText(dataBean.getAvoid());
                        } else {
                            llCalendarInfo.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors hide the panel too, so details from an earlier
                        // day do not stay on screen.
                        llCalendarInfo.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Builds the picker once; onViewClicked shows it later.
     */
    private void initTimePicker() {
        //设置默认展示的时间
        java.util.Calendar defaultCalendar = java.util.Calendar.getInstance();
        // The month index is titleMonth - 1 because java.util.Calendar counts January as 0, so
        // titleMonth 3 sets index 2.
        defaultCalendar.set(titleYear, titleMonth - 1, titleDay);
        //设置开始时间 min: 1901-1-1
        java.util.Calendar startTime = java.util.Calendar.getInstance();
        startTime.set(1901, 0, 1);
        //设置结束时间 max: 2049-12-30
        java.util.Calendar endTime = java.util.Calendar.getInstance();
        endTime.set(2049, 11, 30);


        // Only the year, month and day wheels are on: the first three of the six type flags are
        // true, matching the 年, 月 and 日 labels, and the other labels are blank.
        dateTimePickerView = new DateTimePickerView.Builder(mContext,
                new DateTimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date updates the selection fields and the header, then
                        // scrollToCalendar moves the calendar view to that day using the 1-based
                        // month.
                        titleYear = DateTimeUtil.getYearOfDate(date);
                        titleMonth = DateTimeUtil.getMonthOfYear(date);
                        titleDay = DateTimeUtil.getDayOfMonth(date);
                        tvDate.setText(DateTimeUtil.formatDateTimetoString(date, "yyyy年M月"));
                        calendarView.scrollToCalendar(titleYear, titleMonth, titleDay);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.black_333))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimaryDark))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.grey_title))//取消按钮文字颜色
                .setDividerColor(Color.DKGRAY)
                .setTitleBgColor(getResources().getColor(R.color.date_wheel_title_bg))
                .setBgColor(getResources().getColor(R.color.white))
                .setTextColorCenter(getResources().getColor(R.color.colorPrimaryDark))//选中项文字颜色
                .setContentSize(16)//滚轮文字大小
                .setDate(defaultCalendar)
                .setRangDate(startTime, endTime)//起始终止年月日设定
                .build();


    }

    @Override
    public boolean onBackPressed() {
        // Returns false on every back press; this screen adds no back-key behaviour.
        return false;
    }

    /**
     * EventBus requires a subscriber method on any object it registers; without this one, the
     * register call in onResume would throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed without reaching onResume, so unregistering uses the same
        // guard.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A reply that arrives after this would touch the unbound views.
        if (calendarDisposable != null) {
            calendarDisposable.dispose();
        }
        // Runs last; after it the bound views are null.
        unbinder.unbind();
    }

    /**
     * The dialog is created on the first call and reused by later calls; hideProgress does nothing
     * if it was never created.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("正在查询......");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @OnClick({R.id.ll_date, R.id.ll_suit_avoid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                //设置默认展示的时间
                java.util.Calendar defaultCalendar = java.util.Calendar.getInstance();
                defaultCalendar.set(titleYear, titleMonth - 1, titleDay);
                // The date is reset from the current selection on every click, because calendar
                // picks may have changed it since the picker was built.
                dateTimePickerView.setDate(defaultCalendar);
                dateTimePickerView.show(view);
                break;
            case R.id.ll_suit_avoid:
                //跳转结果页
                Intent intent = new Intent(mContext, ResultActivity.class);
                intent.putExtra("date", currentDate);
                intent.putExtra("suit", currentSuit);
                intent.putExtra("avoid", currentAvoid);
                startActivity(intent);
                break;

        }
    }
}
