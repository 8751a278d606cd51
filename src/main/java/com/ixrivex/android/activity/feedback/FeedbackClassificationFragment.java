/*
 * First step of feedback: a screen of category rows, each of which only sends a broadcast through
 * the application context instead of changing screens itself. A category tap sends the action
 * feedback_fragment_change with two ints, fragment and feedbackType. The back row sends
 * feedback_activity_finish. Whatever receives these broadcasts does the switching or closing. All
 * views, screen metrics, helpers and click handlers are set up in onViewCreated, so nothing
 * responds before the view exists. The handler passes each message back to doHandlerStuff.
 */
package com.ixrivex.android.activity.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class FeedbackClassificationFragment extends BaseFragment {

    /**
     * Tag for the Logger lines that trace view creation and each row tap.
     */
    private static final String TAG = "FeedbackClassificationFragment";

    private RelativeLayout rootViewRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private ScrollView scrollView;
    private TextView titleTextView;

    private RelativeLayout classificationTypeFunctionFaultRelativeLayout;
    private RelativeLayout classificationTypeIdolFaultRelativeLayout;
    private RelativeLayout classificationTypeHotMovieFaultRelativeLayout;
    private RelativeLayout classificationTypeIdolshopFaultRelativeLayout;
    private RelativeLayout classificationTypeOtherFaultRelativeLayout;
    private RelativeLayout classificationTypeCopyrightRelativeLayout;
    private RelativeLayout classificationTypeProjectFaultRelativeLayout;
    private TextView classificationTypeTitleTextView;

    /**
     * Screen size in pixels and display density, filled in onViewCreated; each stays 0 until then.
     */
    private int deviceWidth = 0;
    private int deviceHeight = 0;
    private float density = 0;

    /**
     * Application context, set in onViewCreated and used by every click handler to send its
     * broadcast.
     */
    private Context context = null;
    private ImageManager imageManager = null;
    private RestHttpUtil restHttpUtil = null;

    /**
     * Created along with the fragment, so it exists before any view does.
     */
    myHandler handler = new myHandler(this);

    /**
     * Declared static so it holds no hidden reference to the fragment. The fragment is handed to
     * the superclass, and each message is forwarded to doHandlerStuff on it.
     */
    private static class myHandler extends WeakReferenceHandler<FeedbackClassificationFragment> {

        public myHandler(FeedbackClassificationFragment reference) {
            super(reference);
        }

        @Override
        public void handleMessage(FeedbackClassificationFragment reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    public void doHandlerStuff(Message msg) {
    }

    /**
     * Arguments are stored on the fragment. The no-argument factory below leaves getArguments
     * returning null.
     */
    public static FeedbackClassificationFragment newInstance(Bundle args) {
        FeedbackClassificationFragment fragment = new FeedbackClassificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FeedbackClassificationFragment newInstance() {
        FeedbackClassificationFragment fragment = new FeedbackClassificationFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing container still applies the layout's root layout_ attributes.
        View mMainView = inflater.inflate(R.layout.main_user_feedback_classification, container, false);
        return mMainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");

        // getActivity is non-null here because onViewCreated runs while the fragment is attached.
        context = this.getActivity().getApplicationContext();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        // Density is the number of pixels per dp; for example, 3.0 means a 10dp margin takes 30
        // pixels.
        density = localDisplayMetrics.density;
        // Width and height are in pixels, read from the default display rather than from this
        // view.
        deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();

        // Both helpers are fetched again on every view creation and kept in fields.
        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        // Each findViewById result is cast to the type the layout is expected to hold. A view of
        // another type would throw ClassCastException here.
        rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
        titleTextView = (TextView) view.findViewById(R.id.tv_title);
        actionbarReturnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_return);
        scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        classificationTypeTitleTextView = (TextView) view.findViewById(R.id.tv_classification_type_title);
        classificationTypeFunctionFaultRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_function_fault);
        classificationTypeIdolFaultRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_idol_fault);
        classificationTypeHotMovieFaultRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_hot_movie_fault);
        classificationTypeIdolshopFaultRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_idol_shop_fault);
        classificationTypeProjectFaultRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_project_fault);
        classificationTypeCopyrightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_copyright);
        classificationTypeOtherFaultRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_other_fault);


        // The back row pops nothing itself. It only sends feedback_activity_finish and leaves the
        // closing to whoever receives it.
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");

                Intent intent = new Intent();
                intent.setAction("feedback_activity_finish");
                // sendBroadcast delivers to every receiver registered for this action, not only to
                // the hosting activity.
                context.sendBroadcast(intent);
            }
        });


        classificationTypeFunctionFaultRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFunctionFaultRelativeLayout onClick>>>>>>");

                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                // Both ints travel in one Bundle added with putExtras, so a receiver reads them as
                // int extras under these exact keys.
                bundle.putInt("fragment", 100744);
                bundle.putInt("feedbackType", 1);

                intent.putExtras(bundle);
                // Each tap builds a fresh Intent, so repeated taps send repeated broadcasts with
                // no de-duplication.
                context.sendBroadcast(intent);
            }
        });
        classificationTypeIdolFaultRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeIdolFaultRelativeLayout onClick>>>>>>");

                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100744);
                bundle.putInt("feedbackType", 3);

                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });
        classificationTypeHotMovieFaultRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeHotMovieFaultRelativeLayout onClick>>>>>>");

                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100744);
                bundle.putInt("feedbackType", 2);

                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });
        classificationTypeIdolshopFaultRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeIdolshopFaultRelativeLayout onClick>>>>>>");

                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                // This is the only row whose fragment value differs from the others' 100744.
                // Tapping it sends fragment 100747 and feedbackType 6.
                bundle.putInt("fragment", 100747);
                bundle.putInt("feedbackType", 6);

                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });
        classificationTypeProjectFaultRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeProjectFaultRelativeLayout onClick>>>>>>");

                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100744);
                bundle.putInt("feedbackType", 4);

                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });
        classificationTypeCopyrightRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeCopyrightRelativeLayout onClick>>>>>>");

                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100744);
                // feedbackType values are set by hand in each row, so a new category needs a
                // number outside 1 to 7 to stay distinct.
                bundle.putInt("feedbackType", 7);

                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });
        classificationTypeOtherFaultRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeOtherFaultRelativeLayout onClick>>>>>>");

                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100744);
                bundle.putInt("feedbackType", 5);

                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * The remaining lifecycle overrides add nothing to BaseFragment's behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
