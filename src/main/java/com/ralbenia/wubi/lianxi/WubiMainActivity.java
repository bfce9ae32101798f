/*
 * Runs a Wubi practice screen that shows one dictionary entry at a time. It draws the entry's
 * character into a bitmap-backed ImageView and shows its code, split word and pinyin at the
 * visibility level set by the exercise type. The exercise type comes from the launching intent,
 * and entries are fetched from WubiDatabase by a new MessageThread for each request. The
 * activity's fields (eTypeId, currentId, rootLevel, isRandom and the ScoreTracker's strings and
 * views) are passed as `this` to the click listeners, handler, threads and runnables, which read
 * and change them. It also hooks the AppConnect SDK for points, banner and pop-up ads, saves and
 * restores the exercise position around type 20, and builds its own exit dialog for the back key.
 * onCreate must create dbHelper, the buttons and resultPanel before the first query, because every
 * later callback dereferences them.
 */
package com.ralbenia.wubi.lianxi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;
import cn.waps.SDKUtils;
import cn.waps.UpdatePointsNotifier;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.ralbenia.wubi.helper.AppUtils;
import com.ralbenia.wubi.helper.BoxCharRenderer;
import com.ralbenia.wubi.helper.ClearViewsDismissListener;
import com.ralbenia.wubi.helper.ExitDialogButtonListener;
import com.ralbenia.wubi.helper.DialogCancelButtonListener;
import com.ralbenia.wubi.helper.ExitManager;
import com.ralbenia.wubi.helper.ExitViewClickListener;
import com.ralbenia.wubi.helper.DialogCancelClickListener;
import com.ralbenia.wubi.helper.ExitDialogClickListener;
import com.ralbenia.wubi.helper.OffersViewButtonListener;
import com.ralbenia.wubi.helper.ViewCancelClickListener;
import com.ralbenia.wubi.helper.ClearViewsCancelListener;
import com.ralbenia.wubi.helper.ExitViewButtonListener;
import com.ralbenia.wubi.helper.OffersViewClickListener;
import com.ralbenia.wubi.helper.ScoreStore;
import com.ralbenia.wubi.helper.ViewCancelButtonListener;
import com.ralbenia.wubi.helper.WubiDatabase;
import com.sqlcrypt.database.AssetsDatabaseManager;
import com.sqlcrypt.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The points query started in onResume reports back through the two UpdatePointsNotifier callbacks
 * at the end of the class. The fields points, lowerLimit and upperLimit that those callbacks use
 * are not declared here, so they come from the superclass.
 */
public class WubiMainActivity extends MenuActivity implements UpdatePointsNotifier {

	/**
	 * glyphView, glyphBitmap, canvas and rect form one drawing chain: canvas paints into
	 * glyphBitmap inside rect, and the bitmap is then handed to glyphView to become visible.
	 */
	ImageView glyphView;
	Bitmap glyphBitmap;
	Canvas canvas;
	Rect rect;
	/**
	 * Static, so the value is shared by every instance and survives recreating the activity. The
	 * codes 0 to 6 and 10 to 14 pick an exercise; 20 is treated specially by onCreate, onPause and
	 * onResume.
	 */
	static int eTypeId = 0;
	private Button queryButton;
	private Button prevButton;
	private Button nextButton;
	private Button zigenButton;
	private Button zeroButton;
	TextView footerMessage;
	EditText queryText;
	CheckBox randomCheckBox;
  LinearLayout footerLayout;
  LinearLayout adLayout;

  /**
   * Side length of the square practice grid; with the 20 px offsets the grid spans 20..240 on both
   * axes, which fits inside the 280 px canvas height.
   */
  final int maxWidthBase = 220;
  /**
   * Glyph size in pixels, also used to centre and baseline the character in drawText.
   */
  final int glyphTextSize = 180;
  final int paddingX = 20;
  final int paddingY = 20;
  final int canvasHeight = 280;

  /**
   * Id of the entry being shown; starts at 1 and is written to and read from the "etype"
   * preferences around type 20.
   */
  int currentId = 1;
  private int spareMode = 1;
  private int spareLevel = 1;
  ScoreTracker resultPanel;
  /**
   * True while the decode, split-word and pinyin views are hidden; setRootsVisible keeps it in
   * step with the button label.
   */
  public boolean rootsHidden = true;
  WubiDatabase dbHelper;
  public boolean answered = false;
  /**
   * Message codes passed to queryAsync and MessageThread to tell a lookup request from a reset
   * request.
   */
  static final int queryType = 102;
  static final int resetType = 103;
  public int selectedIndex = 0;
  public int rootLevel = 0;//把视图可见性分为不分级0,分两级1,分三级2
  
	/** 更新界面的Handler */
	Handler updateHandler = new MainHandler(this);
	/** 用于在主线程执行Runnable */
	final Handler mainHandler = new Handler();
	/** 查询请求时异步更新 */
  final void queryAsync(int what, long id) {
		// Each call starts a new MessageThread, so two quick calls can run at the same time;
		// nothing here queues or cancels them.
		new MessageThread(this, what, id).start();
	}
	/** 是否随机模式 */
	boolean isRandom = false;	
  /**
   * Registered for the "ExitApp" broadcast at the end of onCreate and unregistered in onDestroy.
   */
  protected BroadcastReceiver exitReceiver = new FinishReceiver(this);
	// Constructor
	public WubiMainActivity() {
		// Passes the title resource for the default exercise type, 0, to MenuActivity.
		super(R.string.str_ezigen);
	}
	//scrollview用来控制滚动窗口展开
	//linearlayout用来控制剩余界面的几何布局，高度自动适应
  private void updateTitle() {
			// Maps the exercise code to a title and to rootLevel, which controls how many detail
			// views setRootsVisible shows. For example, code 5 gives rootLevel 2, so decode, split
			// word and pinyin all appear; code 11 gives 1. Codes 7 to 9 and 20 fall to default,
			// which keeps the current title and sets level 0.
			switch (eTypeId) {
			case 0:
				setTitle(R.string.str_ezigen);
				rootLevel = 0;
				break;
			case 1:
				setTitle(R.string.str_ejming);
				rootLevel = 1;
				break;
			case 2:
				setTitle(R.string.str_ejmian);
				rootLevel = 1;
				break;
			case 3:
				setTitle(R.string.str_eonejma);
				rootLevel = 1;
				break;
			case 4:
				setTitle(R.string.str_etwojma);
				rootLevel = 1;
				break;
			case 5:
				setTitle(R.string.str_eallma);
				rootLevel = 2;
				break;
			case 6:
				setTitle(R.string.str_enanda);
				rootLevel = 2;
				break;
			case 10:
				setTitle(R.string.str_xzigen);
				rootLevel = 0;
				break;
			case 11:
				setTitle(R.string.str_xjming);
				rootLevel = 1;
				break;
			case 12:
				setTitle(R.string.str_xjmian);
				rootLevel = 1;
				break;
			case 13:
				setTitle(R.string.str_xallma);
				rootLevel = 2;
				break;
			case 14:
				setTitle(R.string.str_xnanda);
				rootLevel = 2;
				break;
      default:
				rootLevel = 0;
				break;
      }
  }
	/** 初始化字根显示方式 */
	private void applyRootVisibility() {
		// All three detail views are hidden first. setRootsVisible only turns views on, so without
		// this step a level-1 type could keep a split-word view left visible by an earlier level-2
		// type.
		resultPanel.views.decodeText.setVisibility(View.GONE);
		resultPanel.views.deWordText.setVisibility(View.GONE);
		resultPanel.views.pinyinText.setVisibility(View.GONE);
		//获取是否显示字根的设置
		SharedPreferences prefs_dis = getSharedPreferences("diszigen",
				MODE_PRIVATE);
		// A stored "1" means the details should be shown. The local flag is briefly the inverse of
		// its name: "1" sets rootsHidden true, which is passed as `visible`. setRootsVisible then
		// sets rootsHidden to its real meaning and writes the same "1" or "0" back through
		// ScoreStore.
		String disstr = prefs_dis.getString("diszigen", "0");
		if (disstr.equals("0")) {
			rootsHidden = false;
		} else {
			rootsHidden = true;
		}
		setRootsVisible(rootsHidden);
	}

  /** 显示剩余测试次数 */
  public final void updateQueryCount() {
		String message = null;
		// Ad-free users see an infinity sign instead of a count. Everyone else sees the remaining
		// query count read from ScoreStore.
		if (isAdFree()) {
			message = getString(R.string.btn_query_text, "∞");
		} else {
			message = getString(R.string.btn_query_text,
					ScoreStore.getStimes(this));
		}
		queryButton.setText(message);
	}
	/** 查询结果数据并在界面显示结果 */
  public final void loadResult(int typeId, long Id) {
		// Fills only resultPanel.strings and changes no views. When the lookup returns no row, the
		// previous entry's strings stay in place. Each case picks a table and its column names,
		// trims the values and lowercases the code. Fields that a type does not carry are set to
		// "NA".
		ArrayList<HashMap<String, Object>> arrayList;
		Cursor curResult;
		//切换查询不同的数据字段以得到正确内容
		switch (typeId) {
		case 0:
			arrayList = dbHelper.getEzigenById(Id);
			if (!arrayList.isEmpty()) {
        resultPanel.strings.character = arrayList.get(0).get("ezg").toString().trim();
        resultPanel.strings.decode	  = arrayList.get(0).get("zm").toString().trim().toLowerCase();
        resultPanel.strings.deWord	  = "NA"; resultPanel.strings.pinyin = "NA";
			}
			break;
		case 1:
		case 11:
			// The id is bound as a string parameter, and only rows with etype 2 match. Columns are
			// read by position, so 0, 1 and 2 must remain id, bm and ezi in the exonejma table.
			curResult = dbHelper.database.rawQuery("select * from exonejma"
					+ " where id=?" + "and etype=2", new String[] { String.valueOf(Id) });
			arrayList = new ArrayList<HashMap<String, Object>>();
			while (curResult.moveToNext()) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("id", curResult.getString(0));
				map.put("bm", curResult.getString(1));
				map.put("ezi", curResult.getString(2));
				arrayList.add(map);
			}
			// The cursor is closed once the rows are copied into maps, so the result can be used
			// after the database cursor is gone.
			curResult.close();
			if (!arrayList.isEmpty()) {
        resultPanel.strings.character = arrayList.get(0).get("ezi").toString().trim();
        resultPanel.strings.decode	  = arrayList.get(0).get("bm").toString().trim().toLowerCase();
			  resultPanel.strings.deWord	   = "NA";
        // Pinyin is not stored with this row; findZi looks it up from the character.
        resultPanel.strings.pinyin	  = dbHelper.findZi(arrayList.get(0).get("ezi").toString()).trim();
			}
			break;
		case 2:
			arrayList = dbHelper.getEjianmianById(Id);
			if (!arrayList.isEmpty()) {
        resultPanel.strings.character	 = arrayList.get(0).get("ezi").toString().trim();
        resultPanel.strings.decode		 = arrayList.get(0).get("bm").toString().trim().toLowerCase();
			  resultPanel.strings.deWord	   = "NA";
        resultPanel.strings.pinyin	     = dbHelper.findZi(arrayList.get(0).get("ezi").toString().trim()).trim();
			}
			break;
		case 3:
		case 12:
			arrayList = dbHelper.getExonejmaById(Id);
			if (!arrayList.isEmpty()) {
        resultPanel.strings.character	 = arrayList.get(0).get("ezi").toString().trim();
        resultPanel.strings.decode		 = arrayList.get(0).get("bm").toString().trim().toLowerCase();
			  resultPanel.strings.deWord	   = "NA";
        resultPanel.strings.pinyin	     = dbHelper.findZi(arrayList.get(0).get("ezi").toString()).trim();	
			}
			break;		
		case 4:
			arrayList = dbHelper.getEtwojmaById(Id);
			if (!arrayList.isEmpty()) {
        resultPanel.strings.character	 = arrayList.get(0).get("ezi").toString().trim();
        resultPanel.strings.decode		 = arrayList.get(0).get("bm").toString().trim().toLowerCase();
			  resultPanel.strings.deWord	   = "NA";
        resultPanel.strings.pinyin	     = dbHelper.findZi(arrayList.get(0).get("ezi").toString()).trim();
			}
			break;		
		case 5:
			arrayList = dbHelper.getZigenByZid(Id);
			if (!arrayList.isEmpty()) {
        resultPanel.strings.character	 = arrayList.get(0).get("zi").toString().trim();
        resultPanel.strings.decode		 = arrayList.get(0).get("ebm").toString().trim().toLowerCase();
        resultPanel.strings.deWord		 = arrayList.get(0).get("ezcf").toString().trim();
				// A split value of "1" or "2" in ezcf is replaced by the xzcf column. For example,
				// ezcf "2" makes deWord the untrimmed xzcf text, while any other ezcf value is
				// kept as is.
				if (resultPanel.strings.deWord.equals("1") || resultPanel.strings.deWord.equals("2")) {
          resultPanel.strings.deWord	 = arrayList.get(0).get("xzcf").toString();
				}
        resultPanel.strings.pinyin	     = arrayList.get(0).get("py").toString().trim();
			}
			break;
		case 6:
			arrayList = dbHelper.getNzZigen(Id);
			if (!arrayList.isEmpty()) {
        resultPanel.strings.character	 = arrayList.get(0).get("zi").toString().trim();
        resultPanel.strings.decode		 = arrayList.get(0).get("ebm").toString().trim().toLowerCase();
        resultPanel.strings.deWord		 = arrayList.get(0).get("ezcf").toString().trim();
				if (resultPanel.strings.deWord.equals("1") || resultPanel.strings.deWord.equals("2")) {
          resultPanel.strings.deWord	 = arrayList.get(0).get("xzcf").toString();
				}				
        resultPanel.strings.pinyin	     = arrayList.get(0).get("py").toString().trim();
			}
			break;
		case 10:
			arrayList = dbHelper.getXzigenById(Id);
			if (!arrayList.isEmpty()) {
        resultPanel.strings.character	 = arrayList.get(0).get("xzg").toString().trim();
        resultPanel.strings.decode		 = arrayList.get(0).get("zm").toString().trim().toLowerCase();
			  resultPanel.strings.deWord	   = "NA";
        resultPanel.strings.pinyin	     = "NA";
			}
			break;
		case 13:
			arrayList = dbHelper.getZigenByZid(Id);
			if (!arrayList.isEmpty()) {
        resultPanel.strings.character	 = arrayList.get(0).get("zi").toString().trim();
        // Cases 13 and 14 read the same rows as 5 and 6 but always take the xbm code and the xzcf
        // split, with no fallback check.
        resultPanel.strings.decode		 = arrayList.get(0).get("xbm").toString().trim().toLowerCase();
				resultPanel.strings.deWord		 = arrayList.get(0).get("xzcf").toString().trim();
				resultPanel.strings.pinyin	 = arrayList.get(0).get("py").toString().trim();
			}
			break;
		case 14:
			arrayList = dbHelper.getNzZigen(Id);
			if (!arrayList.isEmpty()) {
        resultPanel.strings.character	 = arrayList.get(0).get("zi").toString().trim();
        resultPanel.strings.decode		 = arrayList.get(0).get("xbm").toString().trim().toLowerCase();
				resultPanel.strings.deWord		 = arrayList.get(0).get("xzcf").toString().trim();
				resultPanel.strings.pinyin	 = arrayList.get(0).get("py").toString().trim();				                
			}
			break;
		default:
			// Unknown codes, including 20, are handled exactly like case 0.
			arrayList = dbHelper.getEzigenById(Id);
			if (!arrayList.isEmpty()) {
        resultPanel.strings.character =	arrayList.get(0).get("ezg").toString().trim();
        resultPanel.strings.decode	  = arrayList.get(0).get("zm").toString().trim().toLowerCase();
        resultPanel.strings.deWord	  = "NA";
        resultPanel.strings.pinyin	  = "NA";
			}
			break;
		}
	}
	/** 把字画在汉字框中 */
  public final void drawChar(String txt) {
		// Delegates drawing to BoxCharRenderer, which paints on the shared canvas and bitmap
		// inside rect and updates glyphView.
		BoxCharRenderer.drawCharWithBackground(canvas, glyphBitmap, glyphView, rect, txt);
	}
	/** 显示或隐藏编码详细信息 */
	public final void setRootsVisible(boolean visible) {
		// Showing depends on rootLevel: level 2 turns on all three views, level 1 turns on decode
		// and pinyin, and level 0 turns on decode only. Views a level does not name are left as
		// they were, which is why applyRootVisibility hides everything first. Both branches save
		// the choice as "1" or "0" through ScoreStore.
		if (visible) {
			rootsHidden = false;
			zigenButton.setText("隐藏字根");
			if (rootLevel == 2) {
				resultPanel.views.decodeText.setVisibility(View.VISIBLE);
				resultPanel.views.deWordText.setVisibility(View.VISIBLE);
				resultPanel.views.pinyinText.setVisibility(View.VISIBLE);
			} else if (rootLevel == 1) {
				resultPanel.views.decodeText.setVisibility(View.VISIBLE);
				resultPanel.views.pinyinText.setVisibility(View.VISIBLE);
			} else {
				resultPanel.views.decodeText.setVisibility(View.VISIBLE);
			}
			ScoreStore.setDiszigen(this, "1");
		} else {
			rootsHidden = true;
			zigenButton.setText("显示字根");
			resultPanel.views.decodeText.setVisibility(View.GONE);
			resultPanel.views.deWordText.setVisibility(View.GONE);
			resultPanel.views.pinyinText.setVisibility(View.GONE);
			ScoreStore.setDiszigen(this, "0");
		}
	}
	/** 用字体把字画在汉字框中并显示 */
	public final void drawText(String txt) {
		// The grid is redrawn first so the new glyph does not sit on top of the previous one. The
		// typeface is loaded from the asset on every call.
		BoxCharRenderer.drawGrid(canvas, rect);
		Paint paint = new Paint();
		Typeface font = Typeface.createFromAsset(getAssets(),"font/exwb2013.ttf");
		paint.setColor(Color.BLACK);
		paint.setTypeface(font);
		paint.setTextSize(glyphTextSize);
		paint.setAntiAlias(true);
		// Worked numbers: x = 20 + (240 - 20 - 180) / 2 = 40, so a 180 px glyph sits centred in
		// the 220 px box. The baseline is at 20 + 180 = 200.
		canvas.drawText(txt, rect.left
				+ ((rect.right - rect.left - glyphTextSize) / 2), rect.top + glyphTextSize,
				paint);
		glyphView.setImageBitmap(glyphBitmap);
	}
	// 查询是否不限查询次数
	public final boolean isAdFree() {
		// The stored value keeps only its first 16 characters, which drops the random suffix that
		// ScoreStore.appendRandomSuffix adds when values are written. The rest is decrypted and
		// parsed as an integer; 0 means unlimited queries. A decrypted value that is not numeric
		// makes parseInt throw.
		String encodeStr = getSharedPreferences("encode_permit", MODE_PRIVATE)
				.getString("showad", "BDD9C96A1B868625UVHE");
		String enstr = encodeStr.substring(0, 16);
		String decodeStr = ScoreStore.decrypt(enstr);
		int score = Integer.parseInt(decodeStr);
		if (score == 0) {
			return true;
		} else {
			return false;
		}
	}
  /** 重置统计结果显示 */
 	public final void resetResultViews() {
		// Sets both counters and the percentage text to zero through the string resources, then
		// clears the tracker's counts so the next answers start from zero.
		String yesText = String.format(getResources()
				.getString(R.string.res_yes), 0);
		resultPanel.views.correctText.setText(yesText);
		String noText = String.format(getResources().getString(
				R.string.res_no), 0);
		resultPanel.views.wrongText.setText(noText);
		double percentage = 0.0;
		String percentText = String.format(getResources().getString(
				R.string.res_percent), percentage);
		resultPanel.views.percentText.setText(percentText);
    resultPanel.stats.correct = 0; resultPanel.stats.wrong = 0;
	}
	/** 显示提示消息 */
	protected final void showToast(String message) {
		Toast.makeText(this,message,Toast.LENGTH_LONG).show();
	}
	/** 积分更新回调 */
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// The locally stored score is used only if ScoreStore accepts it or it equals a fixed
		// decrypted constant; otherwise points becomes 0. The stored score is only ever raised to
		// the server total. For example, stored 50 with total 80 saves an encrypted, suffixed "80"
		// and sets points to 80, while total 30 leaves 50 unchanged.
		points = ScoreStore.getScore(this);
		if (ScoreStore.isValidScore(points)
				|| points == Integer.parseInt(ScoreStore.decrypt("C1FC25D4E14968CD78C2".substring(0, 16)))) {
			if (points < pointTotal) {
				String original = String.valueOf(pointTotal);
				String encrypt = ScoreStore.encrypt(original);
				String withSuffix = ScoreStore.appendRandomSuffix(encrypt);
				SharedPreferences prefs = getSharedPreferences("encode_score",
						MODE_PRIVATE);
				prefs.edit().putString("enscore", withSuffix).commit();
				points = pointTotal;
			}
		} else {
			points = 0;
		}
		// mainHandler was created with the activity, so the posted runnable updates the points
		// display on that thread rather than on the thread that delivered this callback.
		mainHandler.post(refreshPointsAction);
		// Two thresholds set two separate flags through ScoreStore. Reaching lowerLimit switches
		// the query permit, and reaching upperLimit switches the show-ad flag. Each flag gets
		// either the default score or the default key.
		if (points >= lowerLimit) {
			ScoreStore.savePermit(this, ScoreStore.getDefaultScore());
		} else {
			ScoreStore.savePermit(this, ScoreStore.getDefaultKey());
		}
		if (points >= upperLimit) {
			ScoreStore.saveShowAd(this, ScoreStore.getDefaultScore());
		} else {
			ScoreStore.saveShowAd(this, ScoreStore.getDefaultKey());
		}
		// The banner is shown only when the decrypted "encode_showad" value equals a fixed
		// decrypted key. With no network, showad stays 0, and that comparison alone decides.
		String saved = getSharedPreferences("encode_showad", MODE_PRIVATE)
				.getString("showad", "BDD9C96A1B868625HFCD");
		boolean netAvailable = AppUtils.isNetworkAvailable(this);
		int showad = 0;
		if (netAvailable) {
			showad = Integer.parseInt(ScoreStore.decrypt(saved.substring(0,16)));
		}
		int savedKey = Integer.parseInt(ScoreStore.decrypt("BDD9C96A1B86862526P1".substring(0,16)));
		if (showad == savedKey) {
			mainHandler.post(showAdAction);
		} else {
			mainHandler.post(hideAdAction);
		}
	}
	/** 保存当前测试类型和字序号 */
	@Override
	protected void onPause() {
		// Type 20 is never saved, so returning to this screen restores the last real exercise
		// instead. The type and the id are written by two separate commits.
		if (eTypeId != 20) {
			SharedPreferences prefetype = getSharedPreferences("etype", MODE_PRIVATE);
			prefetype.edit().putString("etypeid", String.valueOf(eTypeId)).commit();
			prefetype.edit().putString("curid", String.valueOf(currentId)).commit();
		}
		super.onPause();
	}
	/**
	 * Asks AppConnect for the current points on each resume; the answer arrives later through
	 * getUpdatePoints or getUpdatePointsFailed.
	 */
	@Override
	protected void onResume() {
		AppConnect.getInstance(this).getPoints(this);
		super.onResume();
		// 数据库已关闭时重新打开
		if (!dbHelper.database.isOpen()) {
			// A fresh WubiDatabase replaces a helper whose database was closed, for example after
			// onDestroy of another instance closed all asset databases.
			dbHelper = new WubiDatabase(this);
		}
		// Coming back with type 20 restores the saved type and id. For example, etypeid "3" and
		// curid "57" give eTypeId = 3 and currentId = 57. Random mode is re-read here because it may
		// have changed while the other screen was open.
		if (eTypeId == 20) {
			// Both preferences default to the first exercise, type "0" with id "1", when nothing
			// was saved yet.
			SharedPreferences prefetype = getSharedPreferences("etype", MODE_PRIVATE);
			String str = prefetype.getString("etypeid", "0");
			eTypeId = Integer.parseInt(str);
			str = prefetype.getString("curid", "1");
			currentId = Integer.parseInt(str);
			updateTitle();
			// Random mode replaces the saved id with an index that dbHelper.randomIndex picks for
			// the restored type.
			if (ScoreStore.getRandomMode(this) == 1) {
				randomCheckBox.setChecked(true);
				isRandom = true;
			} else {
				randomCheckBox.setChecked(false);
				isRandom = false;
			}
			if (!isRandom) {
				queryAsync(queryType, currentId);
			} else {
				queryAsync(queryType, dbHelper.randomIndex(eTypeId));
			}
			// Runs after updateTitle so the visibility uses the rootLevel of the restored type.
			applyRootVisibility();
			Log.e("Wubi", "onResume curZiId" + currentId);
		}
	}
	/** 初始化当前界面 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Setup order matters: views and resultPanel must exist before resetResultViews,
		// queryAsync and applyRootVisibility use them.
		super.onCreate(savedInstanceState);
		setSlidingActionBarEnabled(true);
		setContentView(R.layout.properties);
		dbHelper = new WubiDatabase(this);
		AppConnect.getInstance(this);
		// 初始化插屏广告
		AppConnect.getInstance(this).initPopAd(this);
		// 获得用于分辨的识别码
		try {
			// getExtras() returns null when the intent carries no extras; the exception is caught
			// and type 0 is used.
			eTypeId = this.getIntent().getExtras().getInt("ETYPEID");
		} catch (Exception e) {
			eTypeId = 0;
			Log.e("wubi", "eTypeId is null");
		}
		updateTitle();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
    int width  = dm.widthPixels;
    int height = dm.heightPixels;
		glyphView = (ImageView) findViewById(R.id.kuangmi);
    // The bitmap is half the screen width plus 20 and 280 px tall. For example, a 720 px wide
    // screen gives a 380 × 280 bitmap.
    int maxWidth = width/2 + paddingX;
    glyphView.setMaxWidth(maxWidth);
    glyphBitmap = Bitmap.createBitmap(maxWidth,canvasHeight,Bitmap.Config.ARGB_8888);
		canvas = new Canvas(glyphBitmap);

		// 新增测试方格
		rect = new Rect(paddingX, paddingY, paddingX+maxWidthBase, paddingY+maxWidthBase);
		// Draws the empty grid and a placeholder character so the box is not blank before the
		// first query result arrives.
		BoxCharRenderer.drawGrid(canvas, rect);
		String character = "正";
		BoxCharRenderer.drawCharWithBackground(canvas, glyphBitmap, glyphView, rect, character);
		LinearLayout.LayoutParams lpLinearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The top margin reuses the 20 px horizontal padding value to push the result panel below
		// the glyph box.
		lpLinearLayout.setMargins(0, paddingX, 0, 0);
		LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.linearLayoutResult);
		mLinearLayout.setLayoutParams(lpLinearLayout);

		queryButton = (Button) findViewById(R.id.btn_query);
		queryText = (EditText) findViewById(R.id.query_txt);
		prevButton = (Button) findViewById(R.id.btn_pre);
		nextButton = (Button) findViewById(R.id.btn_next);
		zigenButton = (Button) findViewById(R.id.btn_zigen);
		zeroButton = (Button) findViewById(R.id.btn_zero);
		randomCheckBox = (CheckBox) findViewById(R.id.is_random);
		// Every listener receives the activity and works on its fields; the zigen button toggles
		// detail visibility through StartClickListener.
		queryButton.setOnClickListener(new SubmitClickListener(this));
		prevButton.setOnClickListener(new PreviousClickListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));
		zigenButton.setOnClickListener(new StartClickListener(this));
		zeroButton.setOnClickListener(new ResetClickListener(this));

		// 改变随机测试模式
		if (ScoreStore.getRandomMode(this) == 1) {
			randomCheckBox.setChecked(true);
			isRandom = true;
		} else {
			randomCheckBox.setChecked(false);
			isRandom = false;
		}
		randomCheckBox.setOnCheckedChangeListener(new RandomToggleListener(
				this));
		// resultPanel must be created and given its six views here, before the reset and the first
		// query below use them.
		resultPanel = new ScoreTracker(this);
		resultPanel.views.correctText = (TextView) findViewById(R.id.tvYes);
		resultPanel.views.wrongText = (TextView) findViewById(R.id.tvNo);
		resultPanel.views.percentText = (TextView) findViewById(R.id.tvPercent);
		resultPanel.views.decodeText = (TextView) findViewById(R.id.tvDecode);
		resultPanel.views.deWordText = (TextView) findViewById(R.id.tvDeword);
		resultPanel.views.pinyinText = (TextView) findViewById(R.id.tvPinyin);
		resetResultViews();
		// The first query uses currentId 1 regardless of random mode. onResume only re-queries
		// when the type is 20.
		queryAsync(queryType, currentId);
		Typeface font = Typeface.createFromAsset(getAssets(),"font/exwb2013.ttf");
		if (font == null) {
			Log.e("wubi", "font type is null");
		}
		resultPanel.views.deWordText.setTypeface(font);
		applyRootVisibility();
		// Enables both side menus: the left menu comes from MenuActivity, and the right one is
		// filled by RightListFragment. Each side gets its own shadow drawable.
		SlidingMenu menu = getSlidingMenu();
		menu.setMode(SlidingMenu.LEFT_RIGHT);
		menu.setSecondaryMenu(R.layout.right_menu_frame);
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame_two, new RightListFragment())
				.commit();
		menu.setSecondaryShadowDrawable(R.drawable.shadowright);
		menu.setShadowDrawable(R.drawable.shadow);
		getSlidingMenu().setBehindScrollScale(0.333f);
		// Only when the database reports exactly 10 remaining queries is that count encrypted,
		// suffixed and stored in "encode_stimes"; dbHelper.reduceTimes() is called after the value
		// is saved.
		if (dbHelper.getStimes() == 10) {
			String times = String.valueOf(dbHelper.getStimes());
			String ensTimes = ScoreStore.encrypt(times);
			String saveTimes = ScoreStore.appendRandomSuffix(ensTimes);
			SharedPreferences prefstime = getSharedPreferences("encode_stimes",
					MODE_PRIVATE);
			prefstime.edit().putString("stimes", saveTimes).commit();
			dbHelper.reduceTimes();
		}
		updateQueryCount();

    // Footer and ad containers are looked up after the query count is set; the banner ad is placed
    // into AdLinearLayout.
    footerMessage = (TextView) findViewById(R.id.footer_msg);
    footerLayout  = (LinearLayout) findViewById(R.id.lv_footer);
    adLayout      = (LinearLayout) findViewById(R.id.AdLinearLayout);
		AppConnect.getInstance(this).showBannerAd(this, adLayout);
		// Launching with type 20 opens the AppConnect offers wall on top of this screen.
		if (eTypeId == 20) {
			// 显示积分墙
			AppConnect.getInstance(this).showOffers(this);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("ExitApp");
		this.registerReceiver(exitReceiver, filter);
	}
	@Override
  public boolean onCreateOptionsMenu(Menu menu) {
		// 加载菜单
		getSupportMenuInflater().inflate(R.menu.example_list, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	/**
	 * Releases resources in order: the SDK connection, the database and all asset databases, and
	 * finally the exit broadcast receiver.
	 */
	@Override
  protected void onDestroy() {
		AppConnect.getInstance(this).close();
    if (dbHelper.database.isOpen() || (dbHelper == null)) {
      dbHelper.database.close();
      AssetsDatabaseManager.closeAllDatabase();
    }
    super.onDestroy();
	this.unregisterReceiver(exitReceiver);
	}
	/**
	 * Only the back key is handled here; other keys go to the superclass. A shared ExitManager
	 * instance is created on first use, and a new translucent dialog is built on every press. When
	 * a pop-up ad exists, the dialog is laid out around it; otherwise a plain confirmation dialog
	 * is shown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		ExitManager exitStatus = null;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ExitManager.instance == null) {
				ExitManager.instance = new ExitManager();
			}
			exitStatus = ExitManager.instance;
			ExitManager.dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
			if (AppConnect.getInstance(this).hasPopAd(this)) {
				// Corner radius, in pixels, for the rounded header and button strips.
				int len = 10;
				LinearLayout adLinearLayout = null;
				LinearLayout adViewLayout = null;
				RelativeLayout adLayout = null;
				// 退出提示对话框，对横竖屏幕进行设置
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					Dialog dialog = ExitManager.dialog;
					int width = SDKUtils.getDisplaySize(this);
					// RoundRectShape takes four x/y radius pairs clockwise from top-left. The
					// outer strip rounds only the top corners and the button strip only the bottom
					// ones, so together they form one rounded box in portrait.
					float[] outerRoundRectn = new float[] { len, len, len, len, 0,
							0, 0, 0 };
					ShapeDrawable bgndn = new ShapeDrawable(new RoundRectShape(
							outerRoundRectn, null, null));
					bgndn.getPaint().setColor(Color.argb(240, 10, 10, 10));
					float[] inerRoundRectn = new float[] { 0, 0, 0, 0, len, len,len, len };
					ShapeDrawable bgndmn = new ShapeDrawable(new RoundRectShape(inerRoundRectn, null, null));
					bgndmn.getPaint().setColor(Color.argb(240, 20, 20, 20));
					adLinearLayout = new LinearLayout(this);
					adLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
					adLinearLayout.setBackgroundColor(Color.argb(80, 0, 0, 0));
					adLinearLayout.setGravity(Gravity.CENTER);
					adLinearLayout.setOrientation(LinearLayout.VERTICAL);
					adLayout = new RelativeLayout(this);
					adLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
					adLayout.setGravity(Gravity.CENTER);
					adViewLayout = new LinearLayout(this);
					TextView textView = new TextView(this);
					textView.setText("确定要退出吗？");
					textView.setTextSize(18);
					textView.setTextColor(0xFFFFFFFF);
					// Ids are taken from the clock, with +1 for the ad view, so the two children
					// of the RelativeLayout have different ids for the placement rules below.
					adViewLayout.setId((int) System.currentTimeMillis());
					// Screens reported as 320 or 240 px wide get tighter padding than other sizes.
					if (width == 320) {
						adViewLayout.setPadding(10, 10, 0, 10);
					} else if (width == 240) {
						adViewLayout.setPadding(10, 5, 0, 5);
					} else {
						adViewLayout.setPadding(15, 15, 0, 15);
					}
					adViewLayout.setBackgroundDrawable(bgndn);
					adViewLayout.addView(textView);
					LinearLayout adLayout4 = AppConnect.getInstance(this).getPopAdView(this);
					// Setting the root to null when no ad view is returned makes the code after
					// both branches fall back to the plain confirmation dialog.
					if (adLayout4 == null) {
						adLinearLayout = null;
					} else {
						adLayout4.setBackgroundColor(Color.argb(200, 40, 40, 40));
						adLayout4.setId((int) (System.currentTimeMillis() + 1));
						adLayout4.setPadding(5, 0, 5, 0);
						LinearLayout btnLayout = new LinearLayout(this);
						btnLayout.setGravity(Gravity.CENTER);
						btnLayout.setOrientation(LinearLayout.HORIZONTAL);
						btnLayout.setPadding(3, 10, 3, 10);
						btnLayout.setBackgroundDrawable(bgndmn);
						btnLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
						Button exitBtn = new Button(this);
						exitBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1));
						exitBtn.setText(" 退 出 ");
						exitBtn.setOnClickListener(new ExitViewClickListener(exitStatus, dialog, this));
						Button btn_cancel = new Button(this);
						btn_cancel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1));
						btn_cancel.setText(" 取 消 ");
						btn_cancel.setOnClickListener(new ViewCancelButtonListener(exitStatus, dialog));
						Button btn_more = new Button(this);
						btn_more.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1));
						btn_more.setText(" 更 多 ");
						btn_more.setOnClickListener(new OffersViewButtonListener(exitStatus, this, dialog));
						btnLayout.addView(exitBtn);
						btnLayout.addView(btn_cancel);
						btnLayout.addView(btn_more);
						RelativeLayout.LayoutParams lpadl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						// The header takes the left and right edges of the ad view so both have
						// the same width, and the ad is placed below the header.
						lpadl.addRule(RelativeLayout.ALIGN_LEFT, adLayout4.getId());
						lpadl.addRule(RelativeLayout.ALIGN_RIGHT, adLayout4.getId());
						RelativeLayout.LayoutParams lpalt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						lpalt.addRule(RelativeLayout.BELOW, adViewLayout.getId());
						adLayout.addView(adViewLayout, lpadl);
						adLayout.addView(adLayout4, lpalt);
						LinearLayout mainLayout = new LinearLayout(this);
						mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						mainLayout.setOrientation(LinearLayout.VERTICAL);
						mainLayout.addView(adLayout);
						mainLayout.addView(btnLayout);
						adLinearLayout.addView(mainLayout);
						// Cancelling the dialog, for example with back, is handled by the helper,
						// which receives the ad container.
						dialog.setOnCancelListener(new ClearViewsDismissListener(exitStatus, adLayout));
					}
				} else {
					Dialog dialog = ExitManager.dialog;
					// In landscape, the header rounds its left corners and the button column
					// rounds its right corners, so they frame the ad from both sides.
					float[] outerRoundRectn = new float[] { len, len, 0, 0, 0,
							0, len, len };
					ShapeDrawable bgndn = new ShapeDrawable(new RoundRectShape(
							outerRoundRectn, null, null));
					bgndn.getPaint().setColor(Color.argb(200, 10, 10, 10));
					float[] inerRoundRectn = new float[] { 0, 0, len, len, len, len, 0, 0 };
					ShapeDrawable bgndmn = new ShapeDrawable(new RoundRectShape(inerRoundRectn, null, null));
					bgndmn.getPaint().setColor(Color.argb(200, 20, 20, 20));
					adLinearLayout = new LinearLayout(this);
					adLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
					adLinearLayout.setBackgroundColor(Color.argb(80, 0, 0, 0));
					adLinearLayout.setGravity(Gravity.CENTER);
					adLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
					adLayout = new RelativeLayout(this);
					adLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
					adLayout.setGravity(Gravity.CENTER);
					adViewLayout = new LinearLayout(this);
					TextView textView = new TextView(this);
					textView.setText("确定要退出吗？");
					textView.setTextSize(18);
					// A width of one em wraps the prompt into a narrow vertical column beside the
					// ad.
					textView.setEms(1);
					textView.setTextColor(0xFFFFFFFF);
					adViewLayout.setId((int) System.currentTimeMillis());
					adViewLayout.setPadding(10, 10, 10, 0);
					adViewLayout.setBackgroundDrawable(bgndn);
					adViewLayout.addView(textView);
					int height = getWindowManager().getDefaultDisplay().getHeight();
					// On screens 480 px tall or less, the ad is asked for as a square of height
					// minus 130 px; a 480 px screen gives 350 × 350. Taller screens use the SDK's
					// default size.
					int adSize = height - 75 - 55;
					LinearLayout adLayout4;
					if (height <= 480) {
						adLayout4 = AppConnect.getInstance(this).getPopAdView(this, adSize, adSize);
					} else {
						adLayout4 = AppConnect.getInstance(this).getPopAdView(this);
					}
					if (adLayout4 == null) {
						adLinearLayout = null;
					} else {
						adLayout4.setBackgroundColor(Color.argb(200, 40, 40, 40));
						adLayout4.setId((int) (System.currentTimeMillis() + 1));
						adLayout4.setPadding(2, 0, 2, 0);
						LinearLayout btnLayout = new LinearLayout(this);
						btnLayout.setOrientation(LinearLayout.VERTICAL);
						btnLayout.setBackgroundDrawable(bgndmn);
						btnLayout.setPadding(3, 8, 3, 3);
						btnLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT));
						LinearLayout topLayout = new LinearLayout(this);
						topLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
						topLayout.setOrientation(LinearLayout.VERTICAL);
						topLayout.setGravity(Gravity.TOP);
						LinearLayout bottomLayout = new LinearLayout(this);
						bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT));
						bottomLayout.setGravity(Gravity.BOTTOM);
						Button exitBtn = new Button(this);
						exitBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
						exitBtn.setText(" 退 出 ");
						exitBtn.setOnClickListener(new ExitViewButtonListener(exitStatus, dialog, this));
						Button btn_cancel = new Button(this);
						btn_cancel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
						btn_cancel.setText(" 取 消 ");
						btn_cancel.setOnClickListener(new ViewCancelClickListener(exitStatus, dialog));
						Button btn_more = new Button(this);
						btn_more.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
						btn_more.setText(" 更 多 ");
						btn_more.setOnClickListener(new OffersViewClickListener(exitStatus, this, dialog));
						topLayout.addView(exitBtn);
						topLayout.addView(btn_cancel);
						bottomLayout.addView(btn_more);
						btnLayout.addView(topLayout);
						btnLayout.addView(bottomLayout);
						RelativeLayout.LayoutParams lpadl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						// Here the header matches the ad's top and bottom edges, and the ad sits
						// to the right of the header.
						lpadl.addRule(RelativeLayout.ALIGN_TOP, adLayout4.getId());
						lpadl.addRule(RelativeLayout.ALIGN_BOTTOM, adLayout4.getId());
						RelativeLayout.LayoutParams lpalt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						lpalt.addRule(RelativeLayout.RIGHT_OF, adViewLayout.getId());
						adLayout.addView(adViewLayout, lpadl);
						adLayout.addView(adLayout4, lpalt);
						LinearLayout mainLayout = new LinearLayout(this);
						mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						mainLayout.setOrientation(LinearLayout.HORIZONTAL);
						mainLayout.addView(adLayout);
						mainLayout.addView(btnLayout);
						adLinearLayout.addView(mainLayout);
						dialog.setOnCancelListener(new ClearViewsCancelListener(exitStatus, adLayout));
					}
				}
				// 没有可用的插屏广告视图时显示普通退出对话框
				if (adLinearLayout != null) {
					// The custom layout replaces the dialog content only when an ad view was
					// built.
					ExitManager.dialog.setContentView(adLinearLayout);
					ExitManager.dialog.show();
				} else {
					new AlertDialog.Builder(this).setTitle("退出提示")
							.setMessage("确定要退出当前应用吗？")
							.setPositiveButton("确定", new ExitDialogClickListener(exitStatus,this))
							.setNegativeButton("取消",new DialogCancelClickListener(exitStatus)).create()
							.show();
				}
			} else {
				// With no pop-up ad available, a standard dialog is shown with its own pair of
				// exit and cancel listeners.
				new AlertDialog.Builder(this).setTitle("退出提示")
						.setMessage("确定要退出当前应用吗？")
						.setPositiveButton("确定", new ExitDialogButtonListener(exitStatus,this))
						.setNegativeButton("取消",new DialogCancelButtonListener(exitStatus)).create()
						.show();
			}
			// Returning true consumes the back key, so the activity does not finish until a dialog
			// button does so.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Each menu item is handled here, and the call still passes to the superclass. The link for
	 * the first item comes from the SDK's remote config, with a built-in fallback address.
	 */
	@Override
  public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.wbfc:
			Uri uri = Uri.parse(AppConnect.getInstance(this).getConfig("url_wbfc","http://zhushou.360.cn/detail/index/soft_id/709351"));
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
			break;
		case R.id.feekback:
			AppConnect.getInstance(this).showFeedback(this);
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
			break;
		case R.id.about:
			LayoutInflater inflater = LayoutInflater.from(this);
			View about = inflater.inflate(R.layout.about, null);
			TextView curVersion = (TextView) about.findViewById(R.id.tvVersion);
			// The about dialog fills its version text from AppUtils before it is shown.
			curVersion.setText(AppUtils.getVersionName(this));
			AlertDialog.Builder aboutDialog = new AlertDialog.Builder(this).setTitle(R.string.app_name).setView(about);
			aboutDialog.show();
			break;
		case R.id.help:
			LayoutInflater helpInflater = LayoutInflater.from(this);
			View helpContext = helpInflater.inflate(R.layout.help, null);
			AlertDialog.Builder helpDialog = new AlertDialog.Builder(this).setTitle(R.string.help).setView(helpContext);
			helpDialog.show();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
  /** 定义显示积分条的线程 */
	private final Runnable refreshPointsAction = new ShowScoreRunnable(this);
  /** 定义显示广告条的线程 */
	private final Runnable showAdAction = new ShowPanelRunnable(this);
  /** 定义隐藏广告条的线程 */
	private final Runnable hideAdAction = new HidePanelRunnable(this);
	/**
	 * When the server query fails, the locally stored score is used if ScoreStore accepts it,
	 * otherwise 0. Unlike the success path, no display refresh is posted and the permit and ad
	 * flags are left unchanged.
	 */
	@Override
	public void getUpdatePointsFailed(String error) {
    // 获得保存积分墙积分总分
		int pointss = ScoreStore.getScore(this);
    // 判断积分是否有效,有效则使用保存的积分,否则置零
		if (ScoreStore.isValidScore(pointss)) {
			points = pointss;
		} else {
			points = 0;
		}
	}
}
