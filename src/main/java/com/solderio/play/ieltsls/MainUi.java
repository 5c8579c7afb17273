/*
 * Runs the main screen. It shows a start page and later a grid of station and shortcut tiles,
 * binds a playback service, plays local audio files, and records from the microphone into a dated
 * file. Station commands go out as Handler messages to every handler in the static handlers list.
 * Static helpers that take the screen as a parameter update tile animations, the status image, the
 * rate text and the chronometer. playService starts null and is read by notifyStopped, playStation
 * and updateRate, so these need the service connection to have set it. The chosen audio path and
 * the recording path live in static fields.
 */
package com.solderio.play.ieltsls;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solderio.play.ieltsls.config.CommConfigXML;
import com.five.adwoad.AdDisplay;
import com.five.adwoad.AdwoAdView;
import com.five.adwoad.ErrorCode;
import com.five.adwoad.FullScreenAdListener;

import io.vov.vitamio.LibsChecker;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainUi extends Activity implements FullScreenAdListener {
    
    public static Handler fileListHandler = null;
    
    /**
     * Registered handlers receive the what=1, 2 and 3 messages sent by playStation and
     * notifyStopped. The list exists only after onCreate. A handler added twice gets every message
     * twice.
     */
    public static void registerHandler(Handler aHandler) {
    	handlers.add(aHandler);
    }
    
    public static void unregisterHandler(Handler aHandler) {
    	handlers.remove(aHandler);
    }
    
	/**
	 * Sends what=2 with no data to each registered handler, but only while the service reports
	 * playing; otherwise nothing is sent. This requires playService to be set.
	 */
	final void notifyStopped() {
		if (playService.isPlaying()) {
			int count = handlers.size();
			for (int i=0; i<count; i++) {
				Handler aHandler = (Handler)handlers.get(i);
				Message msg = aHandler.obtainMessage();
				msg.what = 2;
				aHandler.sendMessage(msg);
			}
		}
	}

	// 切换到主页面
	static void showMainPage(MainUi ui) {
		ui.initPage.setVisibility(View.GONE);
		ui.mainPage.setVisibility(View.VISIBLE);
	}

	/**
	 * Marks each channel whose id matches with the loading animation and shows the same animation
	 * in the status image. The cast assumes the resource inflates to an AnimationDrawable.
	 * Stopping before starting makes the frames restart from the first.
	 */
	static void startBufferingAnimation(MainUi ui, int id) {
		Log.v("anim", "startBufferingAnimit------------id:" + id);
		if (ui.channels != null && ui.channels.size() > 0) {
			int cnt = ui.channels.size();
			for (int i=0; i<cnt; i++) {
				RadioItem aChannel = (RadioItem)ui.channels.get(i);
				if (aChannel.id == id) {
					aChannel.animRes = R.anim.loading;
				}
			}
		}
		ui.statusImage.setImageResource(R.anim.loading);
		Drawable drawable = ui.statusImage.getDrawable();
		if (drawable != null) {
			AnimationDrawable animation = (AnimationDrawable)drawable;
			animation.stop();
			animation.start();
		}
	}

	// 未在播放时通知各Handler开始播放该电台，正在播放时通知停止
	static void playStation(MainUi ui, String url, int id) {
		// With no network, only a toast shows and no handler gets a message.
		if (!NetworkUtils.isNetworkAvailable(ui.getApplicationContext())) {
			Toast.makeText(ui.getApplicationContext(), "您当前网络不可用，请先设置网络！", Toast.LENGTH_SHORT).show();
		} else if (ui.playService.isPlaying()) {
			for (int i=0; i<handlers.size(); i++) {
				Handler aHandler = (Handler)handlers.get(i);
				Message msg = aHandler.obtainMessage();
				Bundle data = new Bundle();
				data.putInt("id", id);
				msg.setData(data);
				msg.what = 2;
				aHandler.sendMessage(msg);
			}
		} else {
			// Every handler receives its what=1 message, carrying url and id, before the second
			// loop sends any what=3. So each handler's start message is queued ahead of its
			// what=3.
			for (int i=0; i<handlers.size(); i++) {
				Handler aHandler = (Handler)handlers.get(i);
				Message msg = aHandler.obtainMessage();
				msg.what = 1;
				Bundle data = new Bundle();
				data.putString("url", url);
				data.putInt("id", id);
				msg.setData(data);
				aHandler.sendMessage(msg);
			}
			for (int i=0; i<handlers.size(); i++) {
				Handler aHandler = (Handler)handlers.get(i);
				Message msg = aHandler.obtainMessage();
				msg.what = 3;
				Bundle data = new Bundle();
				data.putInt("id", id);
				msg.setData(data);
				aHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Works like startBufferingAnimation, but uses the playing animation.
	 */
	static void startPlayingAnimation(MainUi ui, int id) {
		Log.v("anim", "startPlayingAnimit------------id:" + id);
		if (ui.channels != null && ui.channels.size() > 0) {
			int cnt = ui.channels.size();
			for (int i=0; i<cnt; i++) {
				RadioItem aChannel = (RadioItem)ui.channels.get(i);
				if (aChannel.id == id) {
					aChannel.animRes = R.anim.playing;
				}
			}
		}
		ui.statusImage.setImageResource(R.anim.playing);
		Drawable drawable = ui.statusImage.getDrawable();
		if (drawable != null) {
			AnimationDrawable animation = (AnimationDrawable)drawable;
			animation.stop();
			animation.start();
		}
	}

	/**
	 * animRes 0 marks a tile with no animation. The status image is cleared with resource 0, and
	 * the call is skipped when the image is null.
	 */
	static void stopAnimation(MainUi ui, int id) {
		Log.v("anim", "stopAnimit------------id:" + id);
		if (ui.channels != null && ui.channels.size() > 0) {
			int cnt = ui.channels.size();
			for (int i=0; i<cnt; i++) {
				RadioItem aChannel = (RadioItem)ui.channels.get(i);
				if (aChannel.id == id) {
					aChannel.animRes = 0;
				}
			}
		}
		if (ui.statusImage != null) {
			ui.statusImage.setImageResource(0);
		}
	}

	// 显示当前下载速度(K/S)，0表示正在缓冲
	static void updateRate(MainUi ui, int rate) {
		if (ui.rateText == null) {
			ui.rateText = ui.findViewById(R.id.radioRate);
		}
		// Example: while the service plays, rate 35 shows the speed text with 35 and rate 0 shows
		// the buffering text. A negative rate or a stopped service clears the text.
		if (ui.playService.isPlaying() && rate >= 0) {
			if (rate == 0) {
				ui.rateText.setText("正在拼命缓冲...");
			} else {
				ui.rateText.setText("当前下载速度:" + rate + "K/S");
			}
		} else {
			ui.rateText.setText("");
		}
	}

	/**
	 * Resets tickCount, restarts the chronometer from zero and attaches a new tick listener bound
	 * to this screen.
	 */
	static void startTimer(MainUi ui) {
		ui.tickCount = 0;
		if (ui.chronometer != null) {
			ui.chronometer.setBase(SystemClock.elapsedRealtime());
			ui.chronometer.stop();
		}
		ui.chronometer.start();
		ui.chronometer.setOnChronometerTickListener(new RecordTickListener(ui));
	}

	/**
	 * Setting the base to now makes the display read zero before it stops.
	 */
	static void stopTimer(MainUi ui) {
		if (ui.chronometer != null) {
			ui.chronometer.setBase(SystemClock.elapsedRealtime());
			ui.chronometer.stop();
		}
	}

	/**
	 * Clears the recorder field; the returned value is always null.
	 */
	static MediaRecorder finishRecording(MainUi ui) {
		ui.recorder = null;
		return null;
	}

	// 将录音文件登记到媒体库，并设为当前播放路径
	static void saveRecording(MainUi ui) {
		ContentValues values = new ContentValues(3);
		long current = System.currentTimeMillis();
		values.put("title", "My Audio record");
		// date_added takes seconds, so 12345678 ms is stored as 12345.
		values.put("date_added", (int)(current / 1000L));
		values.put("mime_type", "audio/3gpp");
		values.put("_data", ui.recordFile.getAbsolutePath());
		try {
			ui.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		} catch (IllegalArgumentException e) {
			// Android refuses "_data" for apps targeting 29 or later; the recording is kept anyway.
			e.printStackTrace();
		}
		// The scanner is given the recording's file URI.
		ui.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(ui.recordFile)));
		// Both statics now hold this file's full path, so a later play of audioPath uses the new
		// recording.
		audioPath = recordPath = ui.recordFile.getAbsolutePath();
		Log.e("MainUi", "pathUri:" + recordPath);
		try {
			// Reads the whole file in 1 KB chunks and drops the data; read errors are only
			// printed.
			BufferedInputStream stream = new BufferedInputStream(new FileInputStream(audioPath));
			byte[] buffer = new byte[1024];
			while (stream.read(buffer) > 0) {}
			stream.close();
			Log.e("MainUi", buffer.toString());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets canPlay and always returns true.
	 */
	static boolean enablePlay(MainUi ui) {
		ui.canPlay = true;
		return true;
	}
	
	private RadioAdapter channelAdapter;
	private ImageView quitButton;
	private ImageView recordListButton;
	private ImageView talkButton;
	RelativeLayout mainPage;
	RelativeLayout initPage;
	private GridView gridView;
	/**
	 * Opens the same confirmation screen that the Back key opens.
	 */
	public final void openConfirm() {
		Intent intent = new Intent();     
		intent.setClass( MainUi.this,ConfirmActivity.class );  
		startActivity(intent);
	}

	// 开始录音，文件保存在SD卡的IeltsSpeak目录中
	public final void startRecording() {
		// Without mounted external storage, no recorder is created.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(getApplicationContext(), "未检测到SD卡，请确认！", Toast.LENGTH_SHORT).show();
			// An earlier recording's file must not be taken for this press's.
			recordFile = null;
		} else {
			try {
				String dirPath = Environment.getExternalStorageDirectory().getPath() + "/IeltsSpeak/";
				File dir = new File(dirPath);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// The name comes from the start time to the second, so two starts within one
				// second give the same name.
				recordFile = new File(dirPath,
						new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis())) + ".amr");
				// The source, format and encoder are set before the output file, and prepare runs
				// before start, which is the order MediaRecorder requires.
				recorder = new MediaRecorder();
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				recorder.setOutputFile(recordFile.getAbsolutePath());
				recorder.prepare();
				recorder.start();
			} catch (Exception e) {
				e.printStackTrace();
				// A recorder that failed is freed; with no record file, releasing the button keeps
				// nothing.
				if (recorder != null) {
					recorder.release();
				}
				recorder = null;
				recordFile = null;
			}
		}
	}
   
    static ArrayList  handlers;  //注册过的控件(Handler)列表，用以接收推送的信息的控件(Handler)
    Context appContext;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener  itemLongClickListener;

	/**
	 * The audio path chosen last: set by saveRecording and by a file picked in onActivityResult.
	 */
	static String audioPath;
	SeekBar progressBar;
	ImageView playPauseButton;
	AudioPlayer audioPlayer;
	TextView rateText;
	Handler uiHandler;
	
	/**
	 * Set by a successful startRecording, and cleared on failure and by finishRecording.
	 */
	MediaRecorder  recorder;
	/**
	 * Set to the recordings directory in onCreate when storage is mounted, then replaced with a
	 * file's full path by saveRecording.
	 */
	static String recordPath= null;
	/**
	 * Null after a start that failed or found no storage.
	 */
	File recordFile;
	ImageView  statusImage;
	int tickCount = 0;
	private PhoneCallListener phoneCallListener;
	
	/**
	 * Replaced with a new list in onCreate; the static helpers and onActivityResult search it by
	 * id.
	 */
	List channels = new ArrayList();	
  
	//service
	PlayService playService = null;
	/**
	 * Holds bindService's result, so onDestroy unbinds only a bind that was accepted.
	 */
	private boolean serviceBound = false;  //service当前还连着否

	// 播放计时
	Chronometer chronometer = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ieltsls_ui);
        
        // Adds this activity to the shared list; onDestroy removes it again.
        ConfirmActivity.activities.add(this);
        
        appContext = this.getApplicationContext();
        uiHandler = new MainUiHandler(this);
        // The service reaches this screen through a static field, so a newer MainUi replaces the
        // handler.
        PlayService.uiHandler = uiHandler;
        // A new list is created on each onCreate, which drops any handler registered before.
        handlers = new ArrayList();
        
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(getApplicationContext(), "您当前网络不可用，请先设置网络！", Toast.LENGTH_SHORT).show();
		}
        
        //Get the customized station name/uri from config,if there is no data.Use the default one instead.
        CommConfigXML.getInstance(this.appContext);
        String cuUri_one = CommConfigXML.getConfig("c_uri_one", "");
        
        CommConfigXML.getInstance(this.appContext);
        String cuName_one = CommConfigXML.getConfig("c_name_one", "");
   
        // The stored station is used only when both the name and the URI are non-empty. Otherwise
        // the current CustomStation values are written to config, so the next start finds them.
        if( cuUri_one == null || cuUri_one.length() == 0 || cuName_one == null || cuName_one.length() == 0) {
        	CommConfigXML.getInstance(this.appContext).saveString("c_name_one", CustomStation.customName);
    		CommConfigXML.getInstance(this.appContext).saveString("c_uri_one",CustomStation.customUrl);
        } else {
        	CustomStation.customUrl = cuUri_one;
        	CustomStation.customName = cuName_one;
        }

        // MainTickTask runs once, 3500 ms after creation, on the Timer's own thread rather than
        // the UI thread.
        TimerTask task = new MainTickTask(this);
        Timer timer = new Timer();
        timer.schedule(task, 3500);
        
        // The service is bound only when the library check passes. The bind goes through the
        // application context, and onDestroy unbinds through the same context.
        if (LibsChecker.checkVitamioLibs(this)) {
        	Intent serviceIntent = new Intent(this, PlayService.class);
            serviceBound = this.getApplicationContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        
        // The start page shows first; the main page stays hidden until showMainPage swaps the two.
        mainPage = this.findViewById(R.id.mainPage);
        mainPage.setVisibility(View.GONE);
        initPage = this.findViewById(R.id.initPage);
        initPage.setVisibility(View.VISIBLE);
        
        if (chronometer == null) { 
            chronometer = findViewById(R.id.chronometer);
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.stop();
         }
        
        gridView = this.findViewById(R.id.gridMainPageGridView);
        gridView.setLongClickable(true);
        
        quitButton = findViewById(R.id.quit);
        quitButton.setOnClickListener(new MainActionClickListener(this));
        recordListButton = findViewById(R.id.listrecordimg);
        recordListButton.setBackgroundResource(R.xml.listrecordimg_selector);
        recordListButton.setOnClickListener(new OpenFileListClickListener(this));
		playPauseButton = findViewById(R.id.playpauseimg);
		playPauseButton.setBackgroundResource(R.drawable.playd);
		playPauseButton.setOnClickListener(new PlayClickListener(this));
		
		talkButton = findViewById(R.id.talkingimg);
		talkButton.setBackgroundResource(R.xml.talkingimg_selector);
		talkButton.setOnClickListener(new NoOpClickListener(this));
        talkButton.setOnTouchListener(new RecordTouchListener(this));
		
		progressBar = findViewById(R.id.skbProgress);
		progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		
		// 设置录音保存路径，放在SD卡的IeltsSpeak目录中
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			recordPath = Environment.getExternalStorageDirectory().getPath() + "/IeltsSpeak/";
		}
		
		// Call-state changes reach PhoneCallListener until onDestroy sets LISTEN_NONE.
		TelephonyManager manager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		phoneCallListener = new PhoneCallListener(this);
		manager.listen(phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
        
        //GridView使用
        this.itemLongClickListener = new RadioItemLongClickListener(this);
		this.itemClickListener = new RadioItemClickListener(this);
		
		// Twelve tiles are added in this order. Code here finds them by id, not by position, so
		// ids 1004 to 1006 sit last.
		this.channels = new ArrayList();
		RadioItem aChannel = new RadioItem();
		aChannel.id = 1001;
		aChannel.iconRes = R.xml.abc_selector;
		aChannel.sortOrder = 0;
		channels.add(aChannel);
		
		RadioItem aChannel2 = new RadioItem();
		aChannel2.id = 1002;		
		aChannel2.iconRes = R.xml.bbc_selector;
		aChannel2.sortOrder = 0;
		channels.add(aChannel2);

		RadioItem aChannel3 = new RadioItem();
		aChannel3.id = 1003;		
		aChannel3.iconRes = R.xml.voa_selector;
		aChannel3.sortOrder = 0;
		channels.add(aChannel3);
		
		RadioItem aChannel6 = new RadioItem();
		aChannel6.id = 1010;		
		aChannel6.iconRes = R.xml.wanglu_selector;
		aChannel6.sortOrder = 0;
		channels.add(aChannel6);
		
		RadioItem aChannel7 = new RadioItem();
		aChannel7.id = 1011;		
		aChannel7.iconRes = R.xml.yasige_selector;
		aChannel7.sortOrder = 0;
		channels.add(aChannel7);
		
		RadioItem aChannel8 = new RadioItem();
		aChannel8.id = 1012;		
		aChannel8.iconRes = R.xml.shenxiaoyi_selector;
		aChannel8.sortOrder = 0;
		channels.add(aChannel8);
		
		RadioItem aChannel4 = new RadioItem();
		aChannel4.id = 1007;
		// Tiles 1007 and 1008 pick their icon from whether a package is installed; this is checked
		// only once, here.
		boolean isInstalled = AppLauncher.isPackageInstalled(appContext, "com.jiongji.andriod.card");
		if(isInstalled) {
			aChannel4.iconRes = R.xml.baicizhano_selector;
		}else {
			aChannel4.iconRes = R.xml.baicizhan_selector;
		}
		aChannel4.sortOrder = 0;
		channels.add(aChannel4);
		
		RadioItem aChannel5 = new RadioItem();
		aChannel5.id = 1008;
		isInstalled = AppLauncher.isPackageInstalled(appContext, "com.yy.ieltsbro");
		if(isInstalled) {
			aChannel5.iconRes = R.xml.yasigedo_selector;
		}else {
			aChannel5.iconRes = R.xml.yasiged_selector;
		}
		aChannel5.sortOrder = 0;
		channels.add(aChannel5);
		
		RadioItem aChannel9 = new RadioItem();
		aChannel9.id = 1009;
		isInstalled = AppLauncher.isPackageInstalled(appContext, "com.sqr5.android.audioplayer");
		aChannel9.iconRes = R.xml.mapleo_selector;
		aChannel9.sortOrder = 0;
		channels.add(aChannel9);
		
		RadioItem channeltmp1 = new RadioItem();
		channeltmp1.id = 1004;
		channeltmp1.iconRes = R.xml.custome_selector;
		channeltmp1.sortOrder = 0;
		channeltmp1.name ="Sydney";
		channels.add(channeltmp1);

		RadioItem channeltmp2 = new RadioItem();
		channeltmp2.id = 1005;
		channeltmp2.iconRes = R.xml.custome_selector;
		channeltmp2.sortOrder = 0;
		channeltmp2.name ="Melbourne";
		channels.add(channeltmp2);
		
		RadioItem channeltmp3 = new RadioItem();
		channeltmp3.id = 1006;
		channeltmp3.iconRes = R.xml.custome_selector;
		channeltmp3.sortOrder = 0;
		// Tile 1006 shows the custom station name; onActivityResult refreshes it after request
		// 2002.
		channeltmp3.name = CustomStation.customName;
		channels.add(channeltmp3);
				 
		channelAdapter = new RadioAdapter(this, channels);
		gridView.setAdapter(channelAdapter);
		channelAdapter.notifyDataSetChanged();
		
		gridView.setOnItemClickListener(this.itemClickListener);
		gridView.setOnItemLongClickListener(this.itemLongClickListener);
		
		adLayout = findViewById(R.id.adViewLayout);
		adLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// 开发者正式使用时需改为自己的PublisherID
		adwoAdView = new AdwoAdView(this, "YOUR_ADWO_PUBLISHER_ID", false, 30);
		adLayout.addView(adwoAdView, adLayoutParams);
		
		// A banner view is added to the ad layout, and a full-screen ad is prepared;
		// onLoadAdComplete displays it once it loads.
		adDisplay = new AdDisplay(this, "YOUR_ADWO_PUBLISHER_ID", false, this);
		adDisplay.setDesireAdForm((byte) 0);
		adDisplay.setDesireAdType((byte) 0);
		adDisplay.prepareAd();
    }

	/** 
	 * Defines callbacks for service binding, passed to bindService() 
	 * playService 是serivce 代理实例
	 */	
	private ServiceConnection serviceConnection = new PlayServiceConnection(this);

	/**
	 * Defaults to the first tile's id.
	 */
	int selectedId = 1001;		
	
    /**
     * The parameter hides the static audioPath. Each call first sends what=2 to all handlers if
     * the service is playing. With fresh false, a player is created on first use; a playing player
     * is paused along with the chronometer, and a paused one resumes both. With fresh true, any
     * old player is stopped and released, and a new one starts with the chronometer at zero.
     */
    final void playAudio(String audioPath, boolean fresh) {
    	notifyStopped();
		if (!fresh) {
	    	if (audioPlayer == null) {
				audioPlayer = new AudioPlayer(audioPath, progressBar);
	    	}
	    	boolean isPlaying = audioPlayer.player.isPlaying();
	    	if (isPlaying) {
	    		setTimerPaused(true);
	    		playPauseButton.setBackgroundResource(R.drawable.play);
	    	} else {
	    		setTimerPaused(false);
	    		playPauseButton.setBackgroundResource(R.drawable.play_click);
	    	}
	    	audioPlayer.togglePause();
		}else{
	    	if (audioPlayer != null) {
	    		if (audioPlayer.player != null && audioPlayer.player.isPlaying()) {
	    			audioPlayer.player.stop();
	    		}
	    		audioPlayer.release();
	    		audioPlayer = null;
	    	}
			audioPlayer = new AudioPlayer(audioPath, progressBar);
			if (chronometer != null) {
	            chronometer.setBase(SystemClock.elapsedRealtime());
	            chronometer.stop();
            }
			chronometer.start();
			playPauseButton.setBackgroundResource(R.drawable.play_click);
			try {
				// canPlay is cleared only when the file opens; otherwise the timer and icon go back.
				if (audioPlayer.restart()) {
					canPlay = false;
				} else {
					chronometer.stop();
					playPauseButton.setBackgroundResource(R.drawable.play);
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    /**
     * Saved on pause as base minus now, so it is zero or negative.
     */
    private long pausedElapsed = 0;
    /**
     * Example: base 1000 paused at now 6000 stores -5000. Resuming at 9000 sets base 4000, so the
     * display carries on from 5 seconds.
     */
    private void setTimerPaused(boolean paused) {
    	if (chronometer != null) {
    		if (paused) {
    			chronometer.stop();
    			pausedElapsed = chronometer.getBase() - SystemClock.elapsedRealtime();
    		} else {
	            chronometer.setBase(SystemClock.elapsedRealtime() + pausedElapsed);
	            chronometer.start();
    		}
     	}
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		Log.v("MainUi", "requestCode:" + requestCode + "-- resultCode:" + resultCode);
		Log.v("MainUi", "IeltsConstant.BB_C_NAME:" + CustomStation.customName);

		// Request 2001 returns a picked file in the "path" extra. canPlay is set true and passed
		// as fresh, so a picked file always starts a new player.
		if ( requestCode == 2001 ) {
			if (resultCode == RESULT_OK) {
				String filePath = data.getStringExtra("path");
				audioPath = filePath;
				canPlay = true;
				Log.v("MainUi", "path selected=" + filePath);
				//本地(sdcard)中音频
				if (filePath != null && filePath.length() > 0) {
					this.playAudio(filePath, canPlay);
				}
			}
		}else if( requestCode == 2002 ) {//载入自定义电台
			if(resultCode == RESULT_OK) {
				// Only tile 1006 is renamed; then the grid is told to redraw.
				if (this.channels != null && this.channels.size() > 0) {
					int cnt = this.channels.size();
					for (int i=0; i<cnt; i++) {
						RadioItem aChannel = (RadioItem)this.channels.get(i);
						if (aChannel.id == 1006) {
							aChannel.name = CustomStation.customName;
						}
					}
					channelAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	/**
	 * Cleared when a fresh playAudio opens its file; set again by enablePlay and by a picked file.
	 */
	boolean canPlay = true; 
	
    private MediaPlayer.OnCompletionListener completionListener = new MainCompletionListener(this);

	/**
	 * These are static, so each new MainUi replaces the views held here.
	 */
	private static AdwoAdView adwoAdView = null; // 广告view
	private ViewGroup.LayoutParams adLayoutParams = null;
	private static RelativeLayout adLayout = null; // 广告layout
	private AdDisplay adDisplay;

	@Override
	public void onAdDismiss() {
	}

	@Override
	public void onFailedToReceiveAd(ErrorCode errorcode) {
	}

	/**
	 * The full-screen ad is shown as soon as it finishes loading.
	 */
	@Override
	public void onLoadAdComplete() {
		adDisplay.displayAd();
	}

	@Override
	public void onReceiveAd() {
	}
	

	/**
	 * Stops call listening, removes the activity from the shared list, releases the local player,
	 * and unbinds only if the bind had succeeded.
	 */
	@Override
	protected void onDestroy() {
		((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
		ConfirmActivity.activities.remove(this);
		if (audioPlayer != null) {
			audioPlayer.release();
		}
		if (serviceBound) {
			this.getApplicationContext().unbindService(serviceConnection);
			serviceBound = false;
		}
		super.onDestroy();
	}


	/**
	 * Back opens the confirmation screen; the method returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		//按下的如果是BACK
       if(keyCode == KeyEvent.KEYCODE_BACK ){   
    	   Intent intent = new Intent();     
		   intent.setClass( MainUi.this,ConfirmActivity.class );  
		   startActivity(intent);
       }   
       return false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
