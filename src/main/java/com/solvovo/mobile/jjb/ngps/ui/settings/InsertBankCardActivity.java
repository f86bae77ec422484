/*
 * Runs the add-bank-card screen. The user enters a holder name and types the card number twice,
 * then picks a bank from a list and a province and city from a two-level picker; postInsertCard
 * validates these and posts them. A card photo can fill the fields instead: the camera-permission
 * check leads to openCamera, which records the target path in imgPathOri, and onActivityResult
 * downsamples that image, rewrites it as JPEG and uploads it. The upload response fills both
 * number fields and may match a bank. bank_id, provinceId and cityId are shared state: the pickers
 * or the scan set them, and postInsertCard requires all three. The lists that initData creates
 * must exist before initWidget fills them.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.model.ScanBankBean;
import com.solvovo.mobile.jjb.common.utils.AddSpaceTextWatcher;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.Area;
import com.solvovo.mobile.jjb.ngps.widget.NumberPickChioceListener;
import com.solvovo.mobile.jjb.ngps.widget.NumberPickWindow;
import com.solvovo.mobile.jjb.ngps.widget.QuestionWindow;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class InsertBankCardActivity extends BaseActivity {
	/**
	 * Request code for the camera intent, matched again in onActivityResult.
	 */
	private static final int REQUEST_OPEN_CAMERA = 17;
	private static final int REQUEST_OPEN_GALLERY = 34;
	private static final int REQUEST_CROP_PHOTO = 51;

	/**
	 * Fields marked click = true have ids that widgetClick handles in its switch.
	 */
	@BindView(click = true, id = R.id.btn_left)
	private Button btBack;
	@BindView(id = R.id.tv_title)
	private TextView tvTitle;
	@BindView(id = R.id.ll_insert_menu)
	private LinearLayout llMenu;
	@BindView(click = true, id = R.id.tv_account_bank)
	private TextView tvbank;
	@BindView(click = true, id = R.id.tv_account_city)
	private TextView tvCity;
	@BindView(click = true, id = R.id.bt_ensure_bind)
	private Button btEnsure;
	@BindView(id = R.id.et_account_name)
	private EditText etName;
	@BindView(id = R.id.et_account_card_number)
	private EditText etNumer;

	@BindView(id = R.id.et_account_card_repeat)
	private EditText etRepeat;

	@BindView(click = true, id = R.id.iv_card_camera)
	private ImageView ivCamera;

	@BindView(id = R.id.titlebar_insert)
	private TitleBar titleBar;

	/**
	 * One space-inserting watcher per card field, so both fields show the number in the same
	 * grouped form; postInsertCard removes the spaces before sending.
	 */
	private AddSpaceTextWatcher as[] = new AddSpaceTextWatcher[2];

	private OptionsPickerView pv;
	private ArrayList<Area> option1;
	private ArrayList<ArrayList<String>> option2;
	private String account_name;
	private String account;
	/**
	 * Set by the bank picker, or by a scan result when no bank is chosen yet; provinceId and
	 * cityId come from the area picker. postInsertCard refuses to submit while any of the three is
	 * empty.
	 */
	private String bank_id;
	private String provinceId;
	private String cityId;
	/**
	 * Read from preferences before a photo upload and before submitting; each server response
	 * carries a token that replaces the stored one.
	 */
	private String token;
	private String check;

	/**
	 * Keys are the same display names held in banknameList, so the chosen name maps straight to
	 * its id; two banks with the same name would keep only the id put last.
	 */
	private HashMap<String, String> bankidList;
	private ArrayList<String> banknameList;
	private NumberPickWindow bankWindow;

	private QuestionWindow popupwindow;

	private File file;// 压缩后上传服务器的文件
	private Uri imgUriOri; // 全分辨率
	/**
	 * Static and also saved in the instance state, so the camera result can still find the file
	 * after the activity is recreated.
	 */
	private static String imgPathOri; // 全分辨率的图片路径
	private Uri imgUriCrop; // 裁剪分辨率
	private static String imgPathCrop; // 裁剪后的图片路径

	/**
	 * Passed as the permission request code and matched again in onRequestPermissionsResult.
	 */
	private final int OPEN_CAME = 0x1111;
	private final int OPEN_PHOTOALBUM = 0x222;
	private static int MY_SCAN_REQUEST_CODE = 200;

	@Override
	public void setRootView() {
		LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
		setContentView(R.layout.activity_addto_card);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the photo path if the activity is destroyed while the camera app is in front.
		outState.putString("imgPathOri", imgPathOri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// A static value that is still set wins; the bundle is the fallback when the process was
		// restarted.
		if (imgPathOri == null) {
			imgPathOri = savedInstanceState.getString("imgPathOri");
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	protected void initData() {
		super.initData();
		option1 = new ArrayList<>();
		option2 = new ArrayList<>();

		banknameList = new ArrayList<>();
		bankidList = new HashMap<>();

		try {
			// Bundle.getInt returns 0 when the key is missing, giving "0". If there are no extras
			// at all, the exception is caught and check stays null, which postInsertCard sends as
			// "".
			check = String.valueOf(getIntent().getExtras().getInt("check"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initWidget() {
		super.initWidget();

		titleBar.setTitleText(getResources().getString(R.string.add_card));
		titleBar.showButton(R.id.btn_left);

		as[0] = new AddSpaceTextWatcher(etNumer, ApplicationHelper.maxCardLenght);
		as[0].setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);
		as[1] = new AddSpaceTextWatcher(etRepeat, ApplicationHelper.maxCardLenght);
		as[1].setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);

		// Returning false from onCreateActionMode cancels the selection action mode, so the repeat
		// field offers no copy/paste menu.
		etRepeat.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu item) {
				return false;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {

			}
		});

		// Must run before initOptionPicker, because the picker is built from option1 and option2.
		initOptionData();
		initOptionPicker();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.tv_account_bank:
			if (imm != null) {
				imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			}

			// Both collections are always created in initData, but they are empty unless
			// initOptionData loaded banks, in which case the picker opens with no entries.
			if (banknameList != null && bankidList != null) {
				bankWindow = new NumberPickWindow(aty, getResources().getString(R.string.choice_bank), banknameList);
				bankWindow.setNumberPickChioceListener(new NumberPickChioceListener() {

					@Override
					public void ConfirmBnt(Object content) {
						tvbank.setText((String) content);
						// The picker returns the chosen display name, which is used as the key
						// into bankidList.
						bank_id = bankidList.get(content);
					}
				});
				bankWindow.showPopwindow(llMenu);
				// Dims the activity while the bank picker is open.
				popOutShadow(bankWindow);
			}

			break;
		case R.id.tv_account_city:
			if (imm != null) {
				imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			}
			if (pv != null) {
				pv.show();
			}
			break;
		case R.id.bt_ensure_bind:
			postInsertCard();
			break;
		case R.id.iv_card_camera:
			token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
			CheckedPermission(OPEN_CAME);
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the window alpha to 0.7 and restores it to 1 when the popup is dismissed; the parameter
	 * hides the popupwindow field of the same name.
	 */
	private void popOutShadow(final NumberPickWindow popupwindow) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.7f;
		getWindow().setAttributes(lp);

		popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});
	}

	private void initOptionPicker() {
		pv = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				// options1 indexes option1 and the same row of option2, and options2 indexes that
				// row. Example: province "P" at index 0 with cities ["A","B"] and options2 = 1
				// gives tx "P,B". An out-of-range index is caught and leaves the earlier selection
				// in place.
				String tx = null;
				try {
					tx = InsertBankCardActivity.this.option1.get(options1).getName() + ","
							+ InsertBankCardActivity.this.option2.get(options1).get(options2);
					provinceId = InsertBankCardActivity.this.option1.get(options1).getId();

					String city = InsertBankCardActivity.this.option2.get(options1).get(options2);

					// cityId is found by matching the city name across all districts; there is no
					// break, so the last district with that name wins. If no district matches,
					// cityId keeps its earlier value.
					for (int i = 0; i < ApplicationHelper.districtList.size(); i++) {
						if (city.equals(ApplicationHelper.districtList.get(i).getName())) {
							cityId = ApplicationHelper.districtList.get(i).getId();
						}
					}

					tvCity.setText(tx);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).setSubCalSize(14).setSubmitVisable(true).setDividerColor(getResources().getColor(R.color.pop_bord))
				.setSelectOptions(0, 1).setCancelText(getResources().getString(R.string.select_city))
				.setBgColor(0xFFFFFFFF).setTitleBgColor(getResources().getColor(R.color.textcolor_white))
				.setTitleColor(getResources().getColor(R.color.bank_font_color))
				.setCancelColor(getResources().getColor(R.color.pick_title_color))
				.setSubmitColor(getResources().getColor(R.color.bank_font_color))
				.setTextColorCenter(getResources().getColor(R.color.input_black)).isCenterLabel(false)
				.setBackgroundId(0x66000000).build();

		// First-column labels are in option1 order, so the picker's indices line up with option2's
		// rows.
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < option1.size(); i++) {
			list.add(option1.get(i).getName());
		}

		pv.setPicker(list, option2);
	}

	private void initOptionData() {

		// Areas and banks are loaded only when ApplicationHelper.readAreaState is 2; otherwise
		// both pickers stay empty.
		if (ApplicationHelper.readAreaState == 2) {
			if (ApplicationHelper.districtList != null && ApplicationHelper.districtList.size() > 0) {
				for (int i = 0; i < ApplicationHelper.districtList.size(); i++) {
					// Districts whose parent id is "0" become the top-level entries.
					if (ApplicationHelper.districtList.get(i).getParent_id().equals("0")) {

						option1.add(ApplicationHelper.districtList.get(i));
					}
				}

				if (option1 != null && option1.size() > 0) {
					for (int j = 0; j < option1.size(); j++) {
						// Row j holds the names of districts whose parent is option1[j], keeping
						// option2 index-aligned with option1.
						ArrayList<String> list = new ArrayList<>();
						for (int k = 0; k < ApplicationHelper.districtList.size(); k++) {
							if (ApplicationHelper.districtList.get(k).getParent_id().equals(option1.get(j).getId())) {
								list.add(ApplicationHelper.districtList.get(k).getName());
							}
						}

						option2.add(list);
					}
				}
			}

			// Bank names are kept in list order for display and mapped to their ids for lookup on
			// selection.
			if (ApplicationHelper.banksList != null && ApplicationHelper.banksList.size() > 0) {
				for (int i = 0; i < ApplicationHelper.banksList.size(); i++) {

					banknameList.add(ApplicationHelper.banksList.get(i).getBank_name());
					bankidList.put(ApplicationHelper.banksList.get(i).getBank_name(),
							ApplicationHelper.banksList.get(i).getBank_id());
				}
			}
		}
	}

	private void postInsertCard() {
		String url = SystemConfig.getApiUrl(ApiUrl.CARD_INSERT_GET);

		// Reads the token again so the request uses the latest stored value.
		token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
		String repeat = etRepeat.getText().toString().trim();

		account = etNumer.getText().toString().trim();
		account_name = etName.getText().toString().trim();



		// Checks run in order; the first failing one shows its toast and nothing is sent.
		if (StringUtils.isEmpty(account_name)) {
			ViewInject.toast(aty, getResources().getString(R.string.input_name_txt));
		} else if (Utils.checkSpecialChar2(account_name)) {
			ViewInject.toast(aty, getResources().getString(R.string.name_not_char_txt));
		} else if (StringUtils.isEmpty(bank_id)) {
			ViewInject.toast(aty, getResources().getString(R.string.choice_open_bank_txt));
		} else if (StringUtils.isEmpty(provinceId) || StringUtils.isEmpty(cityId)) {
			ViewInject.toast(aty, getResources().getString(R.string.select_city_txt));
		} else if (StringUtils.isEmpty(account) || StringUtils.isEmpty(repeat)) {
			ViewInject.toast(aty, getResources().getString(R.string.input_cardnumer_txt));
		} else if (!repeat.equals(account)) {
			ViewInject.toast(aty, getResources().getString(R.string.input_same_txt));
		} else {
			HttpConfig config = new HttpConfig();
			NGHttp np = new NGHttp(config);

			StringParams params = new StringParams();
			params.put("token", token);
			// Removes the grouping spaces the watcher added.
			params.put("account", account.replace(" ",""));
			params.put("account_name", account_name);
			params.put("bank_id", bank_id);
			params.put("province", provinceId);
			params.put("city", cityId);
			params.put("check", !StringUtils.isEmpty(check) ? check : "");

			NGHud.showLoadingMessage(aty, getResources().getString(R.string.inserting), true);
			np.urlPost(url, params, new StringCallback() {

				@Override
				public void onSuccess(String json) {
					NGHud.dismiss();
					try {
						JSONObject jobj = JSON.parseObject(json);

						// A missing "status" makes the Integer unboxing throw; the catch then
						// shows the insert-failure toast.
						int status = jobj.getInteger("status");
						String message = jobj.getString("message");
						// The stored token is replaced on every parsed response, whether or not
						// status is 1.
						String token = jobj.getString("token");
                        SystemConfig.setToken(aty, token);

						if (status == 1) {
							ViewInject.toast(aty, getResources().getString(R.string.insert_success));
							// Records in the shared user object that a bank card now exists, then
							// closes the screen.
							ApplicationHelper.user.setHave_bank(1);
							finish();

						} else {
							ViewInject.toast(aty, message);
						}

					} catch (Exception e) {
						e.printStackTrace();
						ViewInject.toast(getResources().getString(R.string.insert_failure));
					}

				}

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					NGHud.dismiss();
					ViewInject.toast(getResources().getString(R.string.insert_failure));
				}
			});

		}
	}

	private void openCamera() {

		// If the image file cannot be created, the camera is not launched and nothing happens.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File oriPhotoFile = null;
		try {
			oriPhotoFile = createOriImageFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (oriPhotoFile != null) {

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				imgUriOri = Uri.fromFile(oriPhotoFile);
			} else {

				imgUriOri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", oriPhotoFile);
			}
			// Lets the camera app write the full-resolution photo to the content URI.
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);

			startActivityForResult(intent, REQUEST_OPEN_CAMERA);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

			// The camera writes to the EXTRA_OUTPUT file, so data is ignored and the path recorded
			// in createOriImageFile is used.
			case REQUEST_OPEN_CAMERA:
				addPicToGallery(imgPathOri);
				postScanBankImage(imgPathOri);
				break;

			// Crop results carry the image in data, so a null data is skipped.
			case REQUEST_CROP_PHOTO:
				if (data != null) {
					addPicToGallery(imgPathCrop);
					setImageToView(data);
					revokeUriPermission(imgUriCrop,
							Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Asks the media scanner to index the file so it appears in the gallery.
	 */
	private void addPicToGallery(String imgPath) {// 将图片显示到相册
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(imgPath);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	private File createOriImageFile() throws IOException {
		// createTempFile appends random digits to this timestamped prefix, so two photos taken in
		// the same second still get different names.
		String imgNameOri = "HomePic_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());

		// App-specific external pictures directory, with an OriPicture subfolder created on first
		// use.
		File pictureDirOri = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
		if (!pictureDirOri.exists()) {
			pictureDirOri.mkdirs();
		}
		File image = File.createTempFile(imgNameOri, ".jpg", pictureDirOri);
		// Recorded before the camera starts; onActivityResult and uploadPic both read this path
		// later.
		imgPathOri = image.getAbsolutePath();
		return image;
	}

	// 识别银行卡图像
	private void postScanBankImage(String imagPath) {
		// Decodes at a reduced size near 300x300 before the upload re-encodes it.
		Bitmap photo = decodeSampledBitmapFromResource(getResources(), imagPath, 300, 300);
		uploadPic(photo);
	}

	/**
	 * 裁剪后取出图片并上传
	 */
	protected void setImageToView(Intent data) {
		Uri ImageUri = data.getData();
		if (ImageUri != null) {
			// Decodes straight from the URI's path component.
			Bitmap photo = BitmapFactory.decodeFile(ImageUri.getPath());
			uploadPic(photo);
		} else {
			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap photo = extras.getParcelable("data");
				uploadPic(photo);
			} else {
				ViewInject.toast(getResources().getString(R.string.fail_save));
			}
		}
	}

	private void uploadPic(Bitmap bitmap) {
		NGHud.showLoadingMessage(aty, getResources().getString(R.string.uploading), true);
		// 生成上传的实体
		HttpConfig config = new HttpConfig();
		NGHttp np = new NGHttp(config);
		// 将图片压缩后,上传服务器,减少上传时间
		try {
			// Overwrites the original photo file with a quality-100 JPEG of the decoded bitmap,
			// and that file is what gets uploaded. With a null bitmap nothing is written, and
			// opening the stream leaves the file empty.
			file = new File(imgPathOri);// 创建一个新图片,设置路径
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			if (bitmap != null) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);// 对要上传的图片进行压缩
			}
			bos.flush();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String url = SystemConfig.getApiUrl(ApiUrl.POST_CARD_IMAGE);
		Map<String, String> map = new HashMap<>();
		// Uses the token read when the camera button was tapped.
		map.put("token", token);

		np.picPost(url, file, map, new StringCallback() {

			@Override
			public void onSuccess(String json) {
				try {

					JSONObject jobj = JSON.parseObject(json);

					int status = jobj.getInteger("status");
					JSONObject obj = jobj.getJSONObject("data");
					String message = jobj.getString("message");
					String token = jobj.getString("token");
                    SystemConfig.setToken(aty, token);

					if (status == 1) {
						// The local image file is removed only after a successful upload.
						file.delete();// 上传成功后,删除地址文件
						if (obj != null && !StringUtils.isEmpty(obj.toString())) {
							ScanBankBean scan = FastJsonUtils.getSingleBean(obj.toString(), ScanBankBean.class);

							etNumer.setText(scan.getNumber());
							etRepeat.setText(scan.getNumber());

							String bankName = scan.getBankname();
							// A bank is filled in only if none was chosen. The first list name
							// containing the scanned name wins: a scanned "X Bank" matches "X Bank
							// Ltd".
							if(StringUtils.isEmpty(bank_id)) {
								for (String bank : banknameList) {
									if (bank.contains(bankName)) {
										bank_id = bankidList.get(bank);
										tvbank.setText(bank);
										break;
									}
								}
							}
						}
					}

					// The server message is shown whenever present, for success and failure alike.
					if (!StringUtils.isEmpty(message)) {
						ViewInject.toast(aty, message);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after the try block, so the loading hud closes even when parsing fails.
				NGHud.dismiss();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				NGHud.dismiss();
				ViewInject.toast(aty, getResources().getString(R.string.fail_upload_txt));
			}
		});
	}

	private void CheckedPermission(int REQUEST_PERMISSIONS) {
		// All three permissions are requested together, but only CAMERA is checked to decide
		// whether to ask.
		String[] permissions = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE };
		switch (REQUEST_PERMISSIONS) {
		case OPEN_CAME:
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
			} else {
				openCamera();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		switch (requestCode) {
		case OPEN_CAME:
			// Only the first result, for CAMERA, decides whether the camera opens.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openCamera();
			} else {
				ViewInject.toast(aty, getResources().getString(R.string.permissions_tip2_txt));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 计算图片的压缩比率
	 * 
	 * @param options
	 *            参数
	 * @param reqWidth
	 *            目标的宽度
	 * @param reqHeight
	 *            目标的高度
	 * @return 图片的压缩比率
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		// Example: a 4000x3000 source with a 300x300 target gives heightRatio = round(3000/300) =
		// 10 and widthRatio = round(13.33) = 13, so 10 is returned. The decoder uses sample sizes
		// that are powers of two, rounding down, so the result decodes at 8, giving 500x375.
		final int width = options.outWidth;
		// 1 means decode at full size; it is used whenever the source already fits within the
		// target.
		int inSampleSize = 1;
		// 源图片大于目标尺寸时才需要压缩
		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// 选择宽高中最小的比率作为inSampleSize的值,这样可以保证最终图片的宽高
			// 一定会大于等于目标的宽高
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmapFromResource(Resources res, String resId, int reqWidth, int reqHeight) {

		// 第一次解析将inJustDecodeBounds设置为true,来获取图片大小
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass returns no bitmap and only fills outWidth and outHeight. For an
		// unreadable file those stay at -1, so the sample size is 1 and the second decode returns
		// null, which uploadPic receives.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(resId, options);
		// 调用上面定义的方法计算inSampleSize值
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// 使用获取到的inSampleSize值再次解析图片
		options.inJustDecodeBounds = false;
		// The second pass decodes pixels using the computed inSampleSize.
		Bitmap bitmap = BitmapFactory.decodeFile(resId, options);

		return bitmap;
	}
}
