/*
 * Shows a list of feedback categories and, when one is tapped, asks the hosting screen by
 * broadcast to switch fragments, passing two integer codes for the chosen category. The layout is
 * inflated in onCreateView. All view lookups and click listeners are set up in onViewCreated,
 * which also captures the application context that every listener later sends its broadcast
 * through. Each row listener builds an Intent with the action "feedback_fragment_change" and a
 * Bundle holding "fragment" and "feedbackType". The return button instead sends
 * "feedback_activity_finish" with no extras, so the host decides how to close.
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

/**
 * The fragment keeps no selection state of its own; a tap only emits a broadcast, and whatever
 * receiver is registered for that action performs the switch.
 */
public class FeedbackClassificationIdolshopFragment extends BaseFragment{

	/**
	 * Passed to Logger.LOG as the tag for every log line written by this class.
	 */
	private static final String TAG = "FeedbackClassificationIdolshopFragment";

	@SuppressWarnings("unused")
	private float density;
	/**
	 * Filled in onViewCreated with the default display's width in pixels.
	 */
	private int deviceWidth;
	@SuppressWarnings("unused")
	private int deviceHeight;

	/**
	 * Application context captured in onViewCreated. Every click listener sends its broadcast
	 * through it, so it must be set before any click, which holds because the listeners are
	 * attached later in that same method.
	 */
	private Context context;

	/**
	 * Shared instance obtained through RestHttpUtil.getInstance in onViewCreated, not created per
	 * fragment.
	 */
	private RestHttpUtil restHttpUtil;
	/**
	 * Taken from IdolApplication in onViewCreated, so it is the application's shared loader.
	 */
	private ImageManager imageManager;
	
	/**
	 * Created with the fragment itself; messages posted to it end up in doHandlerStuff.
	 */
	myHandler handler=new myHandler(this);
	
	private RelativeLayout rootViewRelativeLayout;
	private TextView titleTextView;
	private LinearLayout actionbarReturnLinearLayout;
	
	private ScrollView scrollView;
	
	private TextView classificationTypeTitleTextView;

    /**
     * The rows are declared out of numeric order, but onViewCreated binds each field to its own
     * matching rl_classification_type_fault_N id, so the order here does not matter.
     */
    private RelativeLayout classificationTypeFault1RelativeLayout;
    private RelativeLayout classificationTypeFault2RelativeLayout;

    private RelativeLayout classificationTypeFault4RelativeLayout;
    private RelativeLayout classificationTypeFault5RelativeLayout;

    private RelativeLayout classificationTypeFault7RelativeLayout;
    private RelativeLayout classificationTypeFault8RelativeLayout;

    private RelativeLayout classificationTypeFault10RelativeLayout;
    
    private RelativeLayout classificationTypeFaultOtherRelativeLayout;

    private RelativeLayout classificationTypeFault3RelativeLayout;
    private RelativeLayout classificationTypeFault6RelativeLayout;
    private RelativeLayout classificationTypeFault9RelativeLayout;
	
	/**
	 * Static, so it holds no implicit reference to the outer fragment; it hands the fragment to
	 * its WeakReferenceHandler base and receives it back as the first argument of handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<FeedbackClassificationIdolshopFragment> {
		public myHandler(FeedbackClassificationIdolshopFragment fragment) {
			super(fragment);
		}
		@Override
		public void handleMessage(FeedbackClassificationIdolshopFragment fragment,Message msg) {
			fragment.doHandlerStuff(msg);
		}
	}
	
	/**
	 * setArguments must be called before the fragment is attached; the system keeps these
	 * arguments when it recreates the fragment.
	 */
	public static FeedbackClassificationIdolshopFragment newInstance(Bundle args) {
		FeedbackClassificationIdolshopFragment fragment = new FeedbackClassificationIdolshopFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * No arguments are set, so getArguments on this instance returns null.
	 */
	public static FeedbackClassificationIdolshopFragment newInstance() {
		FeedbackClassificationIdolshopFragment fragment = new FeedbackClassificationIdolshopFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; passing true would attach it twice.
		View decor = inflater.inflate(R.layout.main_user_feedback_classification_idol_shop, container, false);
		return decor;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
		
		// getActivity is non-null while onViewCreated runs, so the application context can be
		// taken here.
		context = this.getActivity().getApplicationContext();

		// Fills a DisplayMetrics from the default display so its density can be read.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;

		// Both sizes come from the default display in pixels, not from the fragment's own view
		// bounds.
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		// Each id must exist in main_user_feedback_classification_idol_shop; a missing id makes
		// findViewById return null, and the setOnClickListener calls below would then throw
		// NullPointerException.
		rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
		
		titleTextView = (TextView) view.findViewById(R.id.tv_title);
		actionbarReturnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_return);
		
		scrollView = (ScrollView) view.findViewById(R.id.scrollview);
		
		classificationTypeTitleTextView = (TextView) view.findViewById(R.id.tv_classification_type_title);

        classificationTypeFault1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_fault_1);
        classificationTypeFault2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_fault_2);

        classificationTypeFault3RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_fault_3);

        classificationTypeFault4RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_fault_4);
        classificationTypeFault5RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_fault_5);

        classificationTypeFault6RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_fault_6);
        classificationTypeFault7RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_fault_7);

        classificationTypeFault8RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_fault_8);
        classificationTypeFault9RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_fault_9);

        classificationTypeFault10RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_fault_10);
        
        classificationTypeFaultOtherRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_classification_type_fault_other);
		
		// The return button does not pop the fragment itself. It only broadcasts
		// "feedback_activity_finish" with no extras and leaves closing to whichever receiver
		// handles that action.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				Intent intent = new Intent();
				intent.setAction("feedback_activity_finish");
				context.sendBroadcast(intent);
			}
		});

        // Every numbered row follows the same pattern: action "feedback_fragment_change",
        // "fragment" fixed at 100748, and a row-specific "feedbackType". For example, tapping this
        // first row sends fragment=100748 and feedbackType=61.
        classificationTypeFault1RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFunctionFaultRelativeLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100748);
                bundle.putInt("feedbackType", 61);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });

        // Same target fragment as row 1; only feedbackType changes, to 62.
        classificationTypeFault2RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFault2RelativeLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100748);
                bundle.putInt("feedbackType", 62);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });

        // Tapping row 3 sends fragment=100748 and feedbackType=63.
        classificationTypeFault3RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFault3RelativeLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100748);
                bundle.putInt("feedbackType", 63);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });

        // Row 4 sends feedbackType 64 with the same fragment code.
        classificationTypeFault4RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFault4RelativeLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100748);
                bundle.putInt("feedbackType", 64);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });

        classificationTypeFault5RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFault5RelativeLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100748);
                bundle.putInt("feedbackType", 65);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });

        // Rows 5 to 9 continue the sequence, sending 65 through 69 under the same fragment code
        // 100748.
        classificationTypeFault6RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFault6RelativeLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100748);
                bundle.putInt("feedbackType", 66);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });

        classificationTypeFault7RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFault7RelativeLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100748);
                bundle.putInt("feedbackType", 67);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });

        classificationTypeFault8RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFault8RelativeLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100748);
                bundle.putInt("feedbackType", 68);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });

        classificationTypeFault9RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFault9RelativeLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100748);
                bundle.putInt("feedbackType", 69);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });

        // Row 10 sends 610 rather than 70, so the codes run 61 to 69, then 610 and 611. A receiver
        // must match exact values and must not assume they are consecutive.
        classificationTypeFault10RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFault10RelativeLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                bundle.putInt("fragment", 100748);
                bundle.putInt("feedbackType", 610);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });
        
        // "Other" sends feedbackType 611, the last code in the sequence.
        classificationTypeFaultOtherRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++classificationTypeFaultOtherRelativeLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setAction("feedback_fragment_change");
                Bundle bundle = new Bundle();
                // "Other" goes to a different fragment than the numbered faults
                bundle.putInt("fragment", 100744);
                bundle.putInt("feedbackType", 611);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });
	}

	/**
	 * Lifecycle overrides only delegate to super; any work added to them must keep the super call,
	 * because Android requires it for fragments.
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
	
	/**
	 * Called by myHandler with each message posted to handler. With an empty body, a message has
	 * no effect on the fragment.
	 */
	public void doHandlerStuff(Message msg)
	{
		
	}

}
