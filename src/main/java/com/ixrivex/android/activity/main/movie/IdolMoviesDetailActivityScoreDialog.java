/*
 * Shows a one-to-five star rating dialog for a movie, loads the user's existing rating from the
 * server, and posts a new rating. Both network calls run on worker threads. Their listeners send
 * Message objects to a handler, and doHandlerStuff applies the results to the views. The fields
 * score, scorestate and collection_id are shared by the star listeners, the confirm listener, the
 * worker threads and the handler. collection_id must be set before show() for anything to load or
 * post. A successful post also sends an analytics report and then dismisses the dialog.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetHotMoviesDetailScoreAddRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailScoreAddResponse;
import com.ixrivex.android.apis.GetHotMoviesDetailScoreRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailScoreResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;

/**
 * idol movie detail score dialog
 */
public class IdolMoviesDetailActivityScoreDialog extends AlertDialog {	
	private static final String TAG = "IdolMoviesDetailActivityScoreDialog";
	/**
	 * Read only after a rating is posted successfully, to add movie id and title to the analytics
	 * report; when null, no report is sent.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse = null;
	/**
	 * Set only by the three-argument constructor, which Builder uses; onCreate reads it for
	 * RestHttpUtil and the WindowManager.
	 */
	private Context context = null;
	/**
	 * Assigned in onCreate, so both request tasks must start only after onCreate has run.
	 */
	private RestHttpUtil restHttpUtil = null;
	private HttpClient idolNewHttpsClient;
	private ImageManager imageManager;
	
	/**
	 * Filled in onCreate from the default display's size and DisplayMetrics density.
	 */
	private int deviceWidth;
	private int deviceHeight;
	private float density;

	//score--start
	private TextView scoreTextView;
	/**
	 * Each star is a pair: the "n" image shows it unlit and the "p" image shows it lit, and
	 * exactly one of each pair is visible. A rating of k lights stars 1 through k.
	 */
	private ImageView idolVideoDetailscoreOnenImageView;
	private ImageView idolVideoDetailscoreOnepImageView;
	private ImageView idolVideoDetailscoreTwonImageView;
	private ImageView idolVideoDetailscoreTwopImageView;
	private ImageView idolVideoDetailscoreThreenImageView;
	private ImageView idolVideoDetailscoreThreepImageView;
	private ImageView idolVideoDetailscoreFournImageView;
	private ImageView idolVideoDetailscoreFourpImageView;
	private ImageView idolVideoDetailscoreFivenImageView;
	private ImageView idolVideoDetailscoreFivepImageView;
	/**
	 * Its text colour is the cue for whether a rating can be confirmed: score_on once a star is
	 * picked or a rating exists, score_off after a reset to the unrated state.
	 */
	private TextView confirmTextView;
	/**
	 * The relative layout is hidden once a rating exists, while clicks are taken by
	 * confirmLinearLayout.
	 */
	private RelativeLayout confirmRelativeLayout = null;
	private LinearLayout confirmLinearLayout = null;
	private LinearLayout viewLineBottom = null;
	/**
	 * DONE means the server already holds a rating, so stars and confirm ignore taps. NEW means
	 * the user may pick and post one.
	 */
	private static final int IDOL_MOVIE_DETAIL_SCORE_STATE_DONE = 0X000;
	private static final int IDOL_MOVIE_DETAIL_SCORE_STATE_NEW = 0X001;
	/**
	 * Starts as NEW, so stars respond even before the fetch answers. Only doHandlerStuff changes
	 * it.
	 */
	private int scorestate = IDOL_MOVIE_DETAIL_SCORE_STATE_NEW;
	/**
	 * A value of 0 means nothing is chosen, and confirm then shows the "empty" toast. Star taps
	 * set it to 1–5, and the fetched rating overwrites it.
	 */
	private int score = 0;
	/**
	 * Checked before each request: it must be non-null, non-empty and not the text "null" in any
	 * letter case, or no request is made.
	 */
	private String collection_id;
	//score--end
	private IdolMoviesDetailActivity idolMoviesDetailActivity = null;

	/**
	 * handler defined <p>
	 */
	//handler--start
	myHandler handler = new myHandler(this);
	/**
	 * Receives the worker results. The dialog is held through WeakReferenceHandler and every
	 * message is passed to doHandlerStuff, so view changes happen there and not inside the request
	 * callbacks.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityScoreDialog> {

		public myHandler(IdolMoviesDetailActivityScoreDialog reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolMoviesDetailActivityScoreDialog reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	//handler--end	
	private static final int INIT_IDOL_MOVIE_DETAIL_SCORE_DONE = 100740;
	/**
	 * Message codes for the handler, one pair for the rating fetch and one for the rating post.
	 * They only need to be distinct from each other.
	 */
	private static final int INIT_IDOL_MOVIE_DETAIL_SCORE_FAIL = 100741;	
	/**
	 * Rating values: the same number is sent to the server, compared against the fetched rating,
	 * and equals how many stars are lit.
	 */
	private static final int IDOL_MOVIE_DETAIL_SCORE_1 = 1;
	private static final int IDOL_MOVIE_DETAIL_SCORE_2= 2;
	private static final int IDOL_MOVIE_DETAIL_SCORE_3 = 3;
	private static final int IDOL_MOVIE_DETAIL_SCORE_4 = 4;
	private static final int IDOL_MOVIE_DETAIL_SCORE_5 = 5;	
	private static final int INIT_IDOL_MOVIE_DETAIL_SCORE_ADD_DONE = 100747;
	private static final int INIT_IDOL_MOVIE_DETAIL_SCORE_ADD_FAIL = 100748;
	
	/**
	 * handleMessage
	 */
	public void doHandlerStuff(Message msg) {
		// Handles four results. A fetched rating locks the stars or resets them, a fetch failure
		// only logs, a successful post toasts and closes, and a failed post toasts and stays open
		// so confirm can be tapped again.
		switch (msg.what) {			
		case INIT_IDOL_MOVIE_DETAIL_SCORE_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_idol_movie_detail_score_done>>>>");
			Bundle data = msg.getData();
			if(data != null){
				// Bundle.getInt returns 0 when the key is absent, which falls into the unrated
				// branch below.
				int score = data.getInt("score");
				Logger.LOG(TAG, ">>>>++++++++++score ==" + score);
				// Any positive rating counts as already rated, even one outside 1–5.
				if(score > 0){			
					this.score = score;				
					// Lights the first score stars. For example, a rating of 3 shows the p images
					// of One, Two and Three and the n images of Four and Five.
					switch (score) {
					case IDOL_MOVIE_DETAIL_SCORE_1:
						Logger.LOG(TAG, ">>>>++++++++++IDOL_MOVIE_DETAIL_SCORE_1>>>>");				
						idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
						
						idolVideoDetailscoreTwonImageView.setVisibility(View.VISIBLE);							
						idolVideoDetailscoreTwopImageView.setVisibility(View.INVISIBLE);
						
						idolVideoDetailscoreThreenImageView.setVisibility(View.VISIBLE);							
						idolVideoDetailscoreThreepImageView.setVisibility(View.INVISIBLE);		
						
						idolVideoDetailscoreFournImageView.setVisibility(View.VISIBLE);							
						idolVideoDetailscoreFourpImageView.setVisibility(View.INVISIBLE);	
						
						idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
						idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);					
						break;	
					case IDOL_MOVIE_DETAIL_SCORE_2:
						Logger.LOG(TAG, ">>>>++++++++++IDOL_MOVIE_DETAIL_SCORE_2>>>>");				
						idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
						
						idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
						
						idolVideoDetailscoreThreenImageView.setVisibility(View.VISIBLE);							
						idolVideoDetailscoreThreepImageView.setVisibility(View.INVISIBLE);		
						
						idolVideoDetailscoreFournImageView.setVisibility(View.VISIBLE);							
						idolVideoDetailscoreFourpImageView.setVisibility(View.INVISIBLE);	
						
						idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
						idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);								
						break;						
					case IDOL_MOVIE_DETAIL_SCORE_3:						
						Logger.LOG(TAG, ">>>>++++++++++IDOL_MOVIE_DETAIL_SCORE_3>>>>");				
						idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
						
						idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
						
						idolVideoDetailscoreThreenImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreThreepImageView.setVisibility(View.VISIBLE);		
						
						idolVideoDetailscoreFournImageView.setVisibility(View.VISIBLE);							
						idolVideoDetailscoreFourpImageView.setVisibility(View.INVISIBLE);	
						
						idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
						idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);								
						break;	
					case IDOL_MOVIE_DETAIL_SCORE_4:
						Logger.LOG(TAG, ">>>>++++++++++IDOL_MOVIE_DETAIL_SCORE_4>>>>");				
						idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
						
						idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
						
						idolVideoDetailscoreThreenImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreThreepImageView.setVisibility(View.VISIBLE);		
						
						idolVideoDetailscoreFournImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreFourpImageView.setVisibility(View.VISIBLE);	
						
						idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
						idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);								
						break;	
					case IDOL_MOVIE_DETAIL_SCORE_5:
						Logger.LOG(TAG, ">>>>++++++++++IDOL_MOVIE_DETAIL_SCORE_5>>>>");				
						idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
						
						idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
						
						idolVideoDetailscoreThreenImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreThreepImageView.setVisibility(View.VISIBLE);		
						
						idolVideoDetailscoreFournImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreFourpImageView.setVisibility(View.VISIBLE);	
						
						idolVideoDetailscoreFivenImageView.setVisibility(View.INVISIBLE);							
						idolVideoDetailscoreFivepImageView.setVisibility(View.VISIBLE);								
						break;	
					// A rating above 5 leaves the stars as they were, but the code below still
					// switches to DONE.
					default:
						break;
					}
					
					//done
					scorestate = IDOL_MOVIE_DETAIL_SCORE_STATE_DONE;
					// Locks the dialog: the star listeners and the confirm listener both check
					// scorestate and do nothing in DONE.
					scoreTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_movie_detail_score_state_done));
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_on));
					
					// The confirm row becomes INVISIBLE, so it keeps its space, while the bottom
					// line is GONE and collapses.
					scoreTextView.setVisibility(View.VISIBLE);
					viewLineBottom.setVisibility(View.GONE);
					confirmRelativeLayout.setVisibility(View.INVISIBLE);
				}else{
					// A rating of 0 or less from the server means no rating yet. All stars are
					// shown unlit and the dialog returns to NEW, with the confirm row visible but
					// in its off colour.
					this.score = 0;
					idolVideoDetailscoreOnenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreOnepImageView.setVisibility(View.INVISIBLE);
					
					idolVideoDetailscoreTwonImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreTwopImageView.setVisibility(View.INVISIBLE);
					
					idolVideoDetailscoreThreenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreThreepImageView.setVisibility(View.INVISIBLE);		
					
					idolVideoDetailscoreFournImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFourpImageView.setVisibility(View.INVISIBLE);	
					
					idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);						

					//new			
					scorestate = IDOL_MOVIE_DETAIL_SCORE_STATE_NEW;
					scoreTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_movie_detail_score_state_new));
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_off));
					
					scoreTextView.setVisibility(View.VISIBLE);
					viewLineBottom.setVisibility(View.VISIBLE);
					confirmRelativeLayout.setVisibility(View.VISIBLE);
				}			
			}
			break;
			
			
		// A failed or empty fetch changes nothing, so the default NEW state stays and the user can
		// still rate.
		case INIT_IDOL_MOVIE_DETAIL_SCORE_FAIL:
			Logger.LOG(TAG, ">>>>++++++++++init_idol_movie_detail_score_fail>>>>");
			break;	
			
			
		// Reached only after the server accepted the rating. dismiss() also clears the activity's
		// transparent background.
		case INIT_IDOL_MOVIE_DETAIL_SCORE_ADD_DONE:
			Logger.LOG(TAG, ">>>>++++++++++init_idol_movie_detail_score_add_done>>>>");		
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_movie_detail_score_add_done));
			dismiss();			
			break;	
			
			
		// The dialog stays open with score and scorestate unchanged, so tapping confirm again
		// re-posts the same rating.
		case INIT_IDOL_MOVIE_DETAIL_SCORE_ADD_FAIL:
			Logger.LOG(TAG, ">>>>++++++++++init_idol_movie_detail_score_add_fail>>>>");			
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_movie_detail_score_add_fail));
			break;	
			
			
		default:
			break;
		}
	}
	
	
	/**
	 * Leaves context and idolMoviesDetailActivity null; onCreate and dismiss() read those fields.
	 */
	public IdolMoviesDetailActivityScoreDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	/**
	 * Same as above, context and idolMoviesDetailActivity are not set here.
	 */
	public IdolMoviesDetailActivityScoreDialog(Context context) {
        super(context);
    }
	
	
	
	public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
		return getHotMoviesDetailResponse;
	}

	/**
	 * Set before the user confirms if the post should also be reported with movie id and title.
	 */
	public void setGetHotMoviesDetailResponse(
			GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
		this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
	}	

	public String getCollection_id() {
		return collection_id;
	}

	/**
	 * Must be called before show(): both show() and onCreate read it to decide whether to fetch.
	 */
	public void setCollection_id(String collection_id) {
		this.collection_id = collection_id;
	}
	
	public int getScore() {
		return score;
	}

	/**
	 * Only changes the field. No star images are updated, and scorestate is left as it is.
	 */
	public void setScore(int score) {
		this.score = score;
	}
	/**
	 * IdolMoviesDetailActivityScoreDialog  constructor
	 */
	public IdolMoviesDetailActivityScoreDialog(Context context, IdolMoviesDetailActivity idolMoviesDetailActivity , int theme ) {
		// The only constructor that stores the Context and the owning activity.
		super(context, theme);	
		this.context = context;	
		this.idolMoviesDetailActivity = idolMoviesDetailActivity ;
	}
	
	/**
	 * IdolMoviesDetailActivityScoreDialog Builder
	 */
	public static class Builder {
        /**
         * Builds the dialog with the R.style.dialog theme and the given activity, which dismiss()
         * later calls.
         */
        private Context context = null;
        private IdolMoviesDetailActivity idolMoviesDetailActivity = null;
        public Builder(Context context , IdolMoviesDetailActivity idolMoviesDetailActivity ) {
            this.context = context;
            this.idolMoviesDetailActivity = idolMoviesDetailActivity ;
        }
        
        public IdolMoviesDetailActivityScoreDialog create() {
            IdolMoviesDetailActivityScoreDialog mIdolMoviesDetailActivityScoreDialog = new IdolMoviesDetailActivityScoreDialog(context , idolMoviesDetailActivity , R.style.dialog);
            return mIdolMoviesDetailActivityScoreDialog;
        }
  	}
	
	/**
	 * Only delegates to AlertDialog; onCreate calls it with true.
	 */
	@Override
	public void setCancelable(boolean flag) {	
		super.setCancelable(flag);
	}
	
	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {	
		super.setCanceledOnTouchOutside(cancel);
	}
	
	
	/**
	 * Re-fetches the saved rating each time the dialog is shown, if the network check passes and
	 * collection_id is usable.
	 */
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		// On the first call, super.show() runs onCreate, so the views and restHttpUtil exist
		// before the fetch below starts. onCreate also starts its own fetch, so the first show
		// sends the request twice.
		super.show();
		if(IdolUtil.checkNet(IdolApplication.getContext())){
			if(collection_id != null && !collection_id.equalsIgnoreCase("") && !collection_id.equalsIgnoreCase("null")){
				startInitIdolMovieDetailscoreDataTask(collection_id);
			}
		}
	}
	
	/**
	 * Hides the activity's transparent background before closing. This runs for the close button
	 * and for a successful post alike.
	 */
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// Uses the activity given to the three-argument constructor.
		idolMoviesDetailActivity.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}
	
	/**
	 * onStart and onStop only log and delegate.
	 */
	@Override
	protected void onStart() {
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}

	
	/**
	 * Inflates the layout, gets the HTTP helpers and display metrics, binds the star pairs and
	 * buttons, attaches the click listeners, and starts a rating fetch when collection_id is
	 * already set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Back presses and taps outside the dialog close it; since both end in dismiss(), they
		// also hide the activity's background.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.activity_idol_movies_detail_score_dialog);
		
		// The WebView user agent is passed to the HTTPS client built below.
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();	
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" +webViewuserAgent);
		
		// Shared request helper; both worker tasks send their requests through it.
		restHttpUtil = RestHttpUtil.getInstance(context);
		idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		imageManager = IdolApplication.getImageLoader();

		// Display.getWidth and getHeight give the display size in pixels; density comes from
		// DisplayMetrics.
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		density = outMetrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		
		RelativeLayout idolMoviesDetailScoreRootRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_root_view);
		LinearLayout idolVideoDetailScoreRootLinearLayout = (LinearLayout) this.findViewById(R.id.ll_root_view);				
		

		this.findViewById(R.id.view_line);
		RelativeLayout iIdolMoviesDetailScoreLinearLayout = (RelativeLayout) this.findViewById(R.id.rl_score);
		ImageView idolMoviesDetailScorecloseImageView = (ImageView) this.findViewById(R.id.imgv_idol_movies_detail_score_close);
		scoreTextView = (TextView) this.findViewById(R.id.tv_score);
		//score--start
		LinearLayout idolScoreLayout = (LinearLayout) this.findViewById(R.id.ll_idol_video_detail_score);
		//one
		RelativeLayout idolVideoDetailscoreOneRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_idol_video_detail_score_one);
		// Binds the n/p pair for each star. Every listener and the handler rely on these fields
		// being set here.
		idolVideoDetailscoreOnenImageView  = (ImageView) this.findViewById(R.id.imgv_idol_video_detail_score_one_n);
		idolVideoDetailscoreOnepImageView  = (ImageView) this.findViewById(R.id.imgv_idol_video_detail_score_one_p);
		//two
		RelativeLayout idolVideoDetailscoreTwoRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_idol_video_detail_score_two);
		idolVideoDetailscoreTwonImageView  = (ImageView) this.findViewById(R.id.imgv_idol_video_detail_score_two_n);
		idolVideoDetailscoreTwopImageView  = (ImageView) this.findViewById(R.id.imgv_idol_video_detail_score_two_p);
		//three
		RelativeLayout idolVideoDetailscoreThreeRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_idol_video_detail_score_three);
		idolVideoDetailscoreThreenImageView  = (ImageView) this.findViewById(R.id.imgv_idol_video_detail_score_three_n);
		idolVideoDetailscoreThreepImageView  = (ImageView) this.findViewById(R.id.imgv_idol_video_detail_score_three_p);
		//four
		RelativeLayout idolVideoDetailscoreFourRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_idol_video_detail_score_four);
		idolVideoDetailscoreFournImageView  = (ImageView) this.findViewById(R.id.imgv_idol_video_detail_score_four_n);
		idolVideoDetailscoreFourpImageView  = (ImageView) this.findViewById(R.id.imgv_idol_video_detail_score_four_p);
		//five
		RelativeLayout idolVideoDetailscoreFiveRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_idol_video_detail_score_five);
		idolVideoDetailscoreFivenImageView  = (ImageView) this.findViewById(R.id.imgv_idol_video_detail_score_five_n);
		idolVideoDetailscoreFivepImageView  = (ImageView) this.findViewById(R.id.imgv_idol_video_detail_score_five_p);
		//score--end
		viewLineBottom = (LinearLayout) this.findViewById(R.id.view_line_bottom);
		// The relative layout is shown or hidden by state, while the inner linear layout takes the
		// confirm tap.
		confirmRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_confirm);
		confirmLinearLayout = (LinearLayout) this.findViewById(R.id.ll_confirm);
		confirmTextView = (TextView) this.findViewById(R.id.tv_confirm);
		
		
		// The row containers only log; picking a star happens through the n and p images inside
		// them.
		idolVideoDetailscoreOneRelativeLayout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOneRelativeLayout onClicked>>>>");						
			}
		});
		
		// Tapping an unlit star in NEW state lights stars up to it and sets the rating. In DONE it
		// does nothing.
		idolVideoDetailscoreOnenImageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnenImageView onClicked>>>>");
				if(scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW){
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnenImageView>>>>");
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW>>>>");
					idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreTwonImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreTwopImageView.setVisibility(View.INVISIBLE);
					
					idolVideoDetailscoreThreenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreThreepImageView.setVisibility(View.INVISIBLE);		
					
					idolVideoDetailscoreFournImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFourpImageView.setVisibility(View.INVISIBLE);	
					
					idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);
					
					// Stored only locally; nothing is sent until confirm is tapped.
					score = IDOL_MOVIE_DETAIL_SCORE_1;
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_on));
				}
			}
		});
		
		// The lit image gives the same result as the unlit one, so tapping an already lit star
		// sets the rating to that star's value again. For example, tapping lit star 1 after
		// choosing 4 drops the rating to 1.
		idolVideoDetailscoreOnepImageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnepImageView onClicked>>>>");
				if(scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW){
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnenImageView>>>>");
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW>>>>");
					idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreTwonImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreTwopImageView.setVisibility(View.INVISIBLE);
					
					idolVideoDetailscoreThreenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreThreepImageView.setVisibility(View.INVISIBLE);		
					
					idolVideoDetailscoreFournImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFourpImageView.setVisibility(View.INVISIBLE);	
					
					idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);	
					
					score = IDOL_MOVIE_DETAIL_SCORE_1;
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_on));
				}
			}
		});		
		
		//two--start
		idolVideoDetailscoreTwoRelativeLayout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreTwoRelativeLayout onClicked>>>>");	
			}
		});
		
		// Star two: lights One and Two and sets the rating to 2.
		idolVideoDetailscoreTwonImageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreTwonImageView onClicked>>>>");
				if(scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW){
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnenImageView>>>>");
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW>>>>");
					idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreThreenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreThreepImageView.setVisibility(View.INVISIBLE);		
					
					idolVideoDetailscoreFournImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFourpImageView.setVisibility(View.INVISIBLE);	
					
					idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);	
					
					score = IDOL_MOVIE_DETAIL_SCORE_2;
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_on));
				}
			}
		});
		
		idolVideoDetailscoreTwopImageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreTwopImageView onClicked>>>>");
				if(scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW){
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnenImageView>>>>");
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW>>>>");
					idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreThreenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreThreepImageView.setVisibility(View.INVISIBLE);		
					
					idolVideoDetailscoreFournImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFourpImageView.setVisibility(View.INVISIBLE);	
					
					idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);	
					
					score = IDOL_MOVIE_DETAIL_SCORE_2;
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_on));
				}
			}
		});		
		//two--end
		
		
		//three--start
		idolVideoDetailscoreTwoRelativeLayout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreTwoRelativeLayout onClicked>>>>");												
			}
		});
		
		// Star three: lights One through Three and sets 3.
		idolVideoDetailscoreThreenImageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreThreenImageView onClicked>>>>");
				if(scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW){
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnenImageView>>>>");
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW>>>>");
					idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreThreenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreThreepImageView.setVisibility(View.VISIBLE);		
					
					idolVideoDetailscoreFournImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFourpImageView.setVisibility(View.INVISIBLE);	
					
					idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);	
					
					score = IDOL_MOVIE_DETAIL_SCORE_3;
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_on));
				}
			}
		});
		
		
		idolVideoDetailscoreThreepImageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreThreepImageView onClicked>>>>");
				if(scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW){
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnenImageView>>>>");
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW>>>>");
					idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreThreenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreThreepImageView.setVisibility(View.VISIBLE);		
					
					idolVideoDetailscoreFournImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFourpImageView.setVisibility(View.INVISIBLE);	
					
					idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);	
					
					score = IDOL_MOVIE_DETAIL_SCORE_3;
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_on));
				}
			}
		});			
		//three--end
		
		
		//four--start
		idolVideoDetailscoreFourRelativeLayout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreFourRelativeLayout onClicked>>>>");												
			}
		});	
		
		
		// Star four: lights One through Four and sets 4.
		idolVideoDetailscoreFournImageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreFournImageView onClicked>>>>");
				if(scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW){
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnenImageView>>>>");
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW>>>>");
					idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreThreenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreThreepImageView.setVisibility(View.VISIBLE);		
					
					idolVideoDetailscoreFournImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreFourpImageView.setVisibility(View.VISIBLE);	
					
					idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);	
					
					score = IDOL_MOVIE_DETAIL_SCORE_4;
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_on));
				}
			}
		});	
		
		idolVideoDetailscoreFourpImageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreFourpImageView onClicked>>>>");
				if(scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW){
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnenImageView>>>>");
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW>>>>");
					idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreThreenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreThreepImageView.setVisibility(View.VISIBLE);		
					
					idolVideoDetailscoreFournImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreFourpImageView.setVisibility(View.VISIBLE);	
					
					idolVideoDetailscoreFivenImageView.setVisibility(View.VISIBLE);							
					idolVideoDetailscoreFivepImageView.setVisibility(View.INVISIBLE);	
					
					score = IDOL_MOVIE_DETAIL_SCORE_4;
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_on));
				}
			}
		});
		
		//four--end
		
		
		//five--start
		idolVideoDetailscoreFiveRelativeLayout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreFiveRelativeLayout onClicked>>>>");												
			}
		});	
		
		
		// Star five: lights every star and sets 5.
		idolVideoDetailscoreFivenImageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreFivenImageView onClicked>>>>");
				if(scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW){
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnenImageView>>>>");
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW>>>>");
					idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreThreenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreThreepImageView.setVisibility(View.VISIBLE);		
					
					idolVideoDetailscoreFournImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreFourpImageView.setVisibility(View.VISIBLE);	
					
					idolVideoDetailscoreFivenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreFivepImageView.setVisibility(View.VISIBLE);	
					
					score = IDOL_MOVIE_DETAIL_SCORE_5;
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_on));
				}
			}
		});	
		
		
		// Same as the unlit five-star tap: all five lit and a rating of 5.
		idolVideoDetailscoreFivepImageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreFivepImageView onClicked>>>>");
				if(scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW){
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolVideoDetailscoreOnenImageView>>>>");
					Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++scorestate == IDOL_MOVIE_DETAIL_SCORE_STATE_NEW>>>>");
					idolVideoDetailscoreOnenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreOnepImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreTwonImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreTwopImageView.setVisibility(View.VISIBLE);
					
					idolVideoDetailscoreThreenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreThreepImageView.setVisibility(View.VISIBLE);		
					
					idolVideoDetailscoreFournImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreFourpImageView.setVisibility(View.VISIBLE);	
					
					idolVideoDetailscoreFivenImageView.setVisibility(View.INVISIBLE);							
					idolVideoDetailscoreFivepImageView.setVisibility(View.VISIBLE);		
					
					score = IDOL_MOVIE_DETAIL_SCORE_5;
					confirmTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_movie_detail_color_score_on));
				}
			}
		});	
		
		//five--end
		
		
		idolMoviesDetailScorecloseImageView.setOnClickListener(new View.OnClickListener() {			
			// Closes without posting anything; a chosen but unconfirmed rating is not sent.
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++idolMoviesDetailScorecloseImageView onClicked>>>>");
				dismiss();							
			}
		});	
		
		
		//score end-click
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {			
			// Posts the chosen rating only when the network check passes. With no network, the tap
			// does nothing and shows no message.
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityScoreDialog.this, ">>>>++++++confirmLinearLayout onClicked>>>>");
				if(IdolUtil.checkNet(IdolApplication.getContext())){
					switch (scorestate) {
					// Already rated: confirm is ignored, and its row is hidden in this state
					// anyway.
					case IDOL_MOVIE_DETAIL_SCORE_STATE_DONE:
						Logger.LOG(TAG, ">>>>>>++++++++++++idol_movie_detail_score_state_done>>>>>>");
						
						break;
						
						
					// NEW state: a rating above 0 is posted when collection_id is usable. With no
					// rating chosen, a toast asks for one.
					case IDOL_MOVIE_DETAIL_SCORE_STATE_NEW:
						Logger.LOG(TAG, ">>>>>>++++++++++++idol_movie_detail_score_state_new>>>>>>");
						//post 
						if(score > 0){
							// With an unusable collection_id, the tap neither posts nor shows a
							// message.
							if(collection_id != null && !collection_id.equalsIgnoreCase("") && !collection_id.equalsIgnoreCase("null")){
								startInitIdolMovieDetailAddscoreDataTask(collection_id, score);
							}
						}else{
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_movie_detail_score_empty));
						}
						break;	

					default:
						break;
					}					
				}
			}
		});	
		
		//end score-click--end
		
		if(IdolUtil.checkNet(IdolApplication.getContext())){
			// Fetches the saved rating at creation. Because show() fetches too, the first display
			// sends two requests, and whichever reply is handled last decides the star state.
			if(collection_id != null && !collection_id.equalsIgnoreCase("") && !collection_id.equalsIgnoreCase("null")){
				startInitIdolMovieDetailscoreDataTask(collection_id);
			}
		}
	}	
	/**
	 * startInitIdolMovieDetailscoreDataTask Postapi task
	 * @param collection_id
	 */
	public void startInitIdolMovieDetailscoreDataTask(String collection_id) {
		// Starts a new thread on every call; calls are not de-duplicated and earlier ones are not
		// cancelled.
		Logger.LOG(TAG, ">>>>++++++startInitIdolMovieDetailscoreDataTask>>>>>>>>>>>>>");			
		InitIdolMovieDetailscoreDataTask mInitIdolMovieDetailscoreDataTask = new InitIdolMovieDetailscoreDataTask(collection_id);
		mInitIdolMovieDetailscoreDataTask.start();
	}
	
	/**
	 * startInitIdolMovieDetailAddscoreDataTask PostAddapi task
	 * @param collection_id
	 * @param score
	 */
	public void startInitIdolMovieDetailAddscoreDataTask(String collection_id , int score) {
		// Passes the current score by value, so star taps after this call do not change what is
		// posted.
		Logger.LOG(TAG, ">>>>++++++startInitIdolMovieDetailAddscoreDataTask>>>>>>>>>>>>>");			
		InitIdolMovieDetailAddscoreDataTask mInitIdolMovieDetailAddscoreDataTask = new InitIdolMovieDetailAddscoreDataTask(collection_id  , score);
		mInitIdolMovieDetailAddscoreDataTask.start();
	}
	
	/**
	 * InitIdolMovieDetailscoreDataTask  thread
	 */
	class InitIdolMovieDetailscoreDataTask extends Thread {
		/** collection_id*/
		private String collection_id;	
		/**
		* @return collection_id
		*/
		public String getCollection_id() {
			return collection_id;
		}
		/**
		 * @param collection_id to set
		 */
		public void setCollection_id(String collection_id) {
			this.collection_id = collection_id;
		}
		/**
		 * InitIdolMovieDetailscoreDataTask  constructor
		 * 
		 * @param collection_id
		 */
		public InitIdolMovieDetailscoreDataTask(String collection_id) {
			this.collection_id = collection_id;
		}

		/**
		 * Builds the rating request from the device identifiers and collection_id, then turns the
		 * listener result into a handler message: DONE carrying the rating, or FAIL.
		 */
		@Override
		public void run() {
			super.run();
						
			// The identifiers are read again on every run and go into the request builder together
			// with collection_id.
			String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			String imsi = IdolUtil.getIMSI(IdolApplication.getContext().getApplicationContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
			
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++imsi ==" + imsi);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			
			GetHotMoviesDetailScoreRequest mGetHotMoviesDetailScoreRequest = new GetHotMoviesDetailScoreRequest.Builder(
					channelId, imei, imsi, mac , collection_id)
					.create();
			// Uses the restHttpUtil set in onCreate; the listener callbacks only send messages,
			// and the views are changed later in doHandlerStuff.
			restHttpUtil.request(mGetHotMoviesDetailScoreRequest,
					new ResponseListener<GetHotMoviesDetailScoreResponse>() {
						@Override
						public void onComplete(GetHotMoviesDetailScoreResponse response) {
							Logger.LOG(TAG, ">>>>>++++++response ==" + response);
							// A null response is treated as a failure, the same as a
							// RestException.
							if (response != null) {
								Logger.LOG(TAG,">>>>>++++++response != null>>>>>>");
								Message message = Message.obtain();
								message.what = INIT_IDOL_MOVIE_DETAIL_SCORE_DONE;
								Bundle data = new Bundle();
								// The server's rating travels under the "score" key that
								// doHandlerStuff reads; 0 there means not rated.
								data.putInt("score", response.rating);
								message.setData(data);
								handler.sendMessage(message);

							} else {//fail
								Logger.LOG(TAG,">>>>>++++++response == null>>>>>>");
								// FAIL only logs in the handler, so the dialog stays in whatever
								// state it had.
								handler.sendEmptyMessage(INIT_IDOL_MOVIE_DETAIL_SCORE_FAIL);
							}

						}
						
						@Override
						public void onRestException(RestException error) {
							//fail
							Logger.LOG(TAG, ">>>>>++++++RestException error ==" + error.toString());
							// Network or parsing errors lead to the same log-only FAIL path.
							handler.sendEmptyMessage(INIT_IDOL_MOVIE_DETAIL_SCORE_FAIL);
						}
					});
		}
	}
	/**
	 * InitIdolMovieDetailAddscoreDataTask  thread
	 */
	class InitIdolMovieDetailAddscoreDataTask extends Thread {
		/** collection_id*/
		private String collection_id;
		/** rating*/
		private int rating;
		/**
		* @return collection_id
		*/
		public String getCollection_id() {
			return collection_id;
		}
		/**
		 * @param collection_id to set
		 */
		public void setCollection_id(String collection_id) {
			this.collection_id = collection_id;
		}
		/**
		* @return rating
		*/
		public int getRating() {
			return rating;
		}
		/**
		 * @param rating to set
		 */
		public void setRating(int rating) {
			this.rating = rating;
		}
		/**
		 * InitIdolMovieDetailAddscoreDataTask  constructor
		 * 
		 * @param collection_id
		 * @param rating
		 */
		public InitIdolMovieDetailAddscoreDataTask( String collection_id , int rating) {
			// Stores the rating captured when the task was created. The report below uses this
			// value, not the dialog's score field.
			this.collection_id = collection_id;
			this.rating = rating;
		}

		/**
		 * Posts the rating. On a non-null response it first sends the analytics report when movie
		 * details are present, then sends ADD_DONE; a null response or a RestException sends
		 * ADD_FAIL.
		 */
		@Override
		public void run() {
			super.run();
						
			String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			String imsi = IdolUtil.getIMSI(IdolApplication.getContext().getApplicationContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
			
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++imsi ==" + imsi);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			
			// The request carries the same identifiers as the fetch, plus collection_id and the
			// rating.
			GetHotMoviesDetailScoreAddRequest mGetHotMoviesDetailScoreAddRequest = new GetHotMoviesDetailScoreAddRequest.Builder(
					channelId, imei, imsi, mac , collection_id , rating)
					.create();
			restHttpUtil.request(mGetHotMoviesDetailScoreAddRequest,
					new ResponseListener<GetHotMoviesDetailScoreAddResponse>() {
						@Override
						public void onComplete(GetHotMoviesDetailScoreAddResponse response) {
							Logger.LOG(TAG, ">>>>>++++++response ==" + response);
							// Only a non-null response counts as success and closes the dialog.
							if (response != null) {
								Logger.LOG(TAG,">>>>>++++++response != null>>>>>>");
								//report--start
								if(getHotMoviesDetailResponse != null ){
									// When the movie details were never set, the report is skipped
									// but success is still signalled.
									Logger.LOG(TAG,">>>>++++++getHotMoviesDetailResponse != null>>>>");
									Map<String, String> paramMap = null;
									// Catching every exception here means a failed report cannot
									// stop ADD_DONE from being sent after it.
									try {
										paramMap  = new HashMap<String, String>();
										if (getHotMoviesDetailResponse != null) {
											paramMap.put("movie_id", getHotMoviesDetailResponse.get_id());
										} else {
											paramMap.put("movie_id", "");
										}
										
										if (getHotMoviesDetailResponse != null) {
											paramMap.put("movie_title", getHotMoviesDetailResponse.getTitle());
										} else {
											paramMap.put("movie_title", "");
										}
										
										// The rating is sent as text, for example "4" for four
										// stars.
										paramMap.put("score", "" + rating);
										// The map holds movie_id, movie_title and score, sent
										// under the "IdolMoviesDetailActivity_score" event name.
										ReportApi.mtaRequst(paramMap , "IdolMoviesDetailActivity_score");
									} catch (Exception e) {
										// A report error is only printed; the post still counts as
										// successful.
										e.printStackTrace();
									}
								}else{
									Logger.LOG(TAG,">>>>++++++getHotMoviesDetailResponse == null>>>>");
								}
								//report--end
								handler.sendEmptyMessage(INIT_IDOL_MOVIE_DETAIL_SCORE_ADD_DONE);

							} else {//fail
								Logger.LOG(TAG,">>>>>++++++response == null>>>>>>");
								// A null response is treated as a failure: the user sees the fail
								// toast and can confirm again.
								handler.sendEmptyMessage(INIT_IDOL_MOVIE_DETAIL_SCORE_ADD_FAIL);
							}

						}
						
						@Override
						public void onRestException(RestException error) {
							//fail
							Logger.LOG(TAG, ">>>>>++++++RestException error ==" + error.toString());
							// Same result as a null response: the fail toast is shown, and score
							// and scorestate stay as they were.
							handler.sendEmptyMessage(INIT_IDOL_MOVIE_DETAIL_SCORE_ADD_FAIL);
						}
					});
		}
	}
}
