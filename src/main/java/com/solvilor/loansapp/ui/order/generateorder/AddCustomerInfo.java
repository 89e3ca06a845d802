/*
 * Collects credit-authorization material for an order: two authorization images and an interview
 * photo in fixed slots, plus a grid of extra photos and videos. getData reads the order's current
 * values from the "data" intent extra, findView builds the grid list, and refreshView draws the
 * fixed slots. Picks started from a slot or from the grid's last cell come back through
 * onActivityResult or the gallery callback. Slot picks go to a single-file upload tagged with
 * interfaceNum, which the three-argument onSuccess routes to one slot; grid picks go to a
 * multi-file upload whose result is put at the front of the grid. onBackPressed returns the slot
 * keys and the real grid items to the caller.
 */
package com.solvilor.loansapp.ui.order.generateorder;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.AddCustomerInfoPhotosAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.UploadImageObj;
import com.solvilor.loansapp.obj.update_2_2.FileDataVo;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.ui.other.LookPicturesActivity;
import com.solvilor.loansapp.util.BitmapUtil;
import com.solvilor.loansapp.util.FileUtils;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.util.Pop_Toast_VideoBig;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;

/**
 * 客户资料
 */
public class AddCustomerInfo extends BaseActivity implements View.OnClickListener {

	/**
	 * First authorization slot; its key lives in warrant, and an upload tagged 5 fills it.
	 */
	private ImageView iv_power_book1;
	/**
	 * Second authorization slot; its key lives in warrant2, and an upload tagged 8 fills it.
	 */
	private ImageView iv_power_book2;
	private ImageView iv_interview;//面签照片

	/**
	 * Each delete button is visible only while its slot's key is non-empty.
	 */
	private ImageView iv_del1;//缩略图删除按钮
	private ImageView iv_del2;//缩略图删除按钮
	private ImageView iv_del3;//缩略图删除按钮

	private GridView gv_list;

	private String userId;
	private String orderId;
	/**
	 * Slot keys are relative paths appended to the image host prefix; an empty or null key means
	 * the slot has no image.
	 */
	private String warrant;
	private String warrant2;
	private String interviewImg;
	/**
	 * Filled only when picsType is "2"; otherwise it stays null and the grid starts with only the
	 * placeholder.
	 */
	private ArrayList<FileDataVo> picsList;

	private AddCustomerInfoPhotosAdapter adapter;
	/**
	 * Backing list of the grid. Its last element is the add placeholder (dataType "0"), and new
	 * items are inserted at index 0 so the placeholder stays last.
	 */
	private ArrayList<FileDataVo> carPhotos;
	private ArrayList<FileDataVo> carPhotosBack;

	private LinearLayout ll_uploadNow;
	private List<MediaItem> mMediaSelectedList;
	/**
	 * True when the current pick came from a fixed slot and false when it came from the grid's add
	 * cell; onActivityResult cases 2 and 1 read it to choose the upload path.
	 */
	private boolean isFlag = false;

	public AddCustomerInfo() {
		super(R.layout.act_creditdata);
	}

	@Override
	protected void getData() {
		// The lists are created here because findView, the callbacks and the upload responses add
		// to them.
		carPhotos = new ArrayList<>();
		upDataVo = new ArrayList<>();
		fileDataVos = new ArrayList<>();

		// Every value is cast to String, and picsType is compared with equals, so the extra must
		// contain it.
		HashMap data = (HashMap) getIntent().getSerializableExtra("data");
		orderId = (String) data.get("orderId");
		warrant = (String) data.get("warrant");
		interviewImg = (String) data.get("interviewImg");
		warrant2 = (String) data.get("warrant2");
		String picsType = (String) data.get("picsType");
		if (picsType.equals("2")) {
			picsList = (ArrayList<FileDataVo>) data.get("picsId");
		}
	}

	@Override
	protected void findView() {
		tv_title.setText("征信授权资料");
		ll_back = findViewById(R.id.title_layout_back_ll);
		ll_back.setOnClickListener(this);

		iv_power_book1 = findViewById(R.id.iv_power_book1);
		iv_power_book1.setOnClickListener(this);
		iv_power_book2 = findViewById(R.id.iv_power_book2);
		iv_power_book2.setOnClickListener(this);
		iv_interview = findViewById(R.id.iv_interview);
		iv_interview.setOnClickListener(this);

		iv_del1 = findViewById(R.id.iv_del1);
		iv_del1.setOnClickListener(this);
		iv_del2 = findViewById(R.id.iv_del2);
		iv_del2.setOnClickListener(this);
		iv_del3 = findViewById(R.id.iv_del3);
		iv_del3.setOnClickListener(this);
		gv_list = findViewById(R.id.gv_list);
		gv_list = findViewById(R.id.gv_list);

		ll_uploadNow = findViewById(R.id.ll_uploadNow);
		ll_uploadNow.setVisibility(View.GONE);

		// Same placeholder in both branches: url "123" and dataType "0". onBackPressed drops it by
		// that type.
		FileDataVo item = new FileDataVo();
		if (picsList != null && !picsList.isEmpty()) {
			// Each item is copied (url, type and icon only) and inserted at index 0, which
			// reverses the order: [A,B,C] becomes [C,B,A], then the placeholder is appended to
			// give [C,B,A,placeholder].
			for (int i = 0; i < picsList.size(); i++) {
				FileDataVo model = new FileDataVo();
				model.setUrl(picsList.get(i).getUrl());
				model.setDataType(picsList.get(i).getDataType());
				model.setIcon(picsList.get(i).getIcon());
				carPhotos.add(0, model);
			}
			item.setUrl("123");
			item.setDataType("0");
			carPhotos.add(item);

		} else {
			item.setUrl("123");
			item.setDataType("0");
			carPhotos.add(item);
		}
		adapter = new AddCustomerInfoPhotosAdapter(AddCustomerInfo.this, carPhotos, R.layout.item_upload);
		adapter.setFlag(2);
		gv_list.setAdapter(adapter);
		initAdapter();
	}

	/**
	 * One listener handles every cell, dispatching on the id of the view tapped inside it.
	 */
	private void initAdapter() {
		adapter.setOnCustomListener(new OnCustomListener() {

			@Override
			public void onCustomerListener(View v, int postion) {
				switch (v.getId()) {
				case R.id.ll_img:
					// The last cell is the add placeholder. It opens the gallery picker with a
					// name made from the user tid plus the current time, and the result arrives in
					// mOnHanlderResultCallback.
					if (postion == carPhotos.size() - 1) {//最后一个
						isFlag = false;
						PictureUtils.doPickPhotoAction(AddCustomerInfo.this, getUserData().getTid() + System.currentTimeMillis(), mOnHanlderResultCallback, true, "");
					} else {
						// Videos (".mp4") play from the host prefix plus their relative url.
						if (".mp4".equals(carPhotos.get(postion).getDataType())) {//视频
							playvideo("http://loan.example/" + carPhotos.get(postion).getUrl());
						} else {//图片
							// The viewer list holds only ".png" and ".jpg" items. Local items
							// (isUpload "0") get dateType 0 and all others get 1, so a tapped
							// video or placeholder is never part of it.
							ArrayList<LookPicturesVo> picUrl = new ArrayList<>();
							for (int i = 0; i < carPhotos.size(); i++) {
								LookPicturesVo model = new LookPicturesVo();
								model.setUrl(carPhotos.get(i).getUrl());
								if (".png".equals(carPhotos.get(i).getDataType()) || ".jpg".equals(carPhotos.get(i).getDataType())) {
									if (!TextUtils.isEmpty(carPhotos.get(i).getIsUpload()) && carPhotos.get(i).getIsUpload().equals("0")) {
										model.setDateType(0);
									} else {
										model.setDateType(1);
									}
									picUrl.add(model);
								}
							}

							// Maps the tapped grid index to an index in the filtered list. For
							// grid [video,img1,img2,placeholder] with img2 tapped, picUrl is
							// [img1,img2] and position becomes 1. If urls repeat, the last match
							// wins; if nothing matches, it stays 0.
							int position = 0;
							for (int i = 0; i < picUrl.size(); i++) {
								if (picUrl.get(i).getUrl().equals(carPhotos.get(postion).getUrl())) {
									position = i;
								}
							}

							HashMap data = new HashMap();
							if (picUrl.size() > 0) {
								data.put("postion", position);
								data.put("picUrl", picUrl);
								startActivity(LookPicturesActivity.class, data);
							}

						}

					}
					break;
				case R.id.delete_markView://删除
					// The bounds check guards a stale position. The grid is refreshed whether or
					// not anything was removed.
					if (carPhotos != null && !carPhotos.isEmpty() && carPhotos.size() > postion) {
						carPhotos.remove(postion);
					}
					adapter.notifyDataSetChanged();
					break;
				case R.id.iv_img:
					break;
				default:
					break;

				}
			}

		});
	}

	@Override
	protected void refreshView() {
		// For each slot, its delete button shows and its image loads only when its key is
		// non-empty.
		if (!TextUtils.isEmpty(warrant)) {
			iv_del1.setVisibility(View.VISIBLE);
			displayImage(iv_power_book1, "https://oss.example/" + warrant, 0);
		} else {
			iv_del1.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(warrant2)) {
			iv_del2.setVisibility(View.VISIBLE);
			displayImage(iv_power_book2, "https://oss.example/" + warrant2, 0);
		} else {
			iv_del2.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(interviewImg)) {
			iv_del3.setVisibility(View.VISIBLE);
			displayImage(iv_interview, "https://oss.example/" + interviewImg, 0);
		} else {
			iv_del3.setVisibility(View.GONE);
		}

		// Video popup; its cancel button is handled in onClick under cancel_video_pop.
		videoBigpop = new Pop_Toast_VideoBig();
		videoBigpop.initPopView(this, R.layout.cal_car_calculate);
		videoBigpop.getCancel().setOnClickListener(this);

	}

	@Override
	public void onSuccess(String response, String interfaceName) {
		switch (interfaceName) {
		case "zs/v1/materials/uploadFileV2_2":
			Type type = new TypeToken<ArrayList<FileDataVo>>() {}.getType();
			picInfoObj = new Gson().fromJson(response, type);
			fileDataVos.addAll(picInfoObj);
			carPhotos.addAll(0, picInfoObj);
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	/**
	 * Last list parsed from a multi-file upload response.
	 */
	ArrayList<FileDataVo> picInfoObj;

	/**
	 * 图片上传
	 */
	public void upPictureorVideo() {
		// The array has one cell per queued path. A blank path leaves that cell null. onSuccess
		// has a case keyed by the same endpoint name.
		File[] fileImage = new File[upDataVo.size()];//待上传的文件
		for (int i = 0; i < upDataVo.size(); i++) {
			if (!TextUtils.isEmpty(upDataVo.get(i))) {
				fileImage[i] = new File(upDataVo.get(i));
			}
		}
		HttpUtil.multiPictureUpload(AddCustomerInfo.this, "zs/v1/materials/uploadFileV2_2", fileImage, getUserData().getTid(), true, "");
	}

	private Pop_Toast_VideoBig videoBigpop;

	@Override
	public void onClick(View v) {
		// Slot taps set isFlag and open the picker with a different last argument for each slot.
		// Delete taps clear the key, so the URL becomes just the host prefix and the add drawable
		// is shown.
		switch (v.getId()) {
		case R.id.title_layout_back_ll:
			onBackPressed();
			break;
		case R.id.iv_power_book1:
			isFlag = true;
			PictureUtils.doPickPhotoAction(AddCustomerInfo.this, false, false, 1);
			break;
		case R.id.iv_power_book2:
			isFlag = true;
			PictureUtils.doPickPhotoAction(AddCustomerInfo.this, false, false, 3);
			break;
		case R.id.iv_interview:
			isFlag = true;
			PictureUtils.doPickPhotoAction(AddCustomerInfo.this, false, false, 2);
			break;
		case R.id.iv_del1://删除
			warrant = "";
			iv_del1.setVisibility(View.GONE);
			displayImage(iv_power_book1, "https://oss.example/" + warrant, 0, R.mipmap.cooperation_add_n);
			break;
		case R.id.iv_del2:
			warrant2 = "";
			iv_del2.setVisibility(View.GONE);
			displayImage(iv_power_book2, "https://oss.example/" + warrant2, 0, R.mipmap.cooperation_add_n);
			break;
		case R.id.iv_del3:
			interviewImg = "";
			iv_del3.setVisibility(View.GONE);
			displayImage(iv_interview, "https://oss.example/" + interviewImg, 0, R.mipmap.cooperation_add_n);
			break;
		case R.id.cancel_video_pop:
			videoBigpop.getmPopWindow().dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled. Each request code maps to one target: a slot tag
		// passed to uploadPhoto, or the grid through upDataVo and upPictureorVideo.
		if (resultCode == RESULT_OK) {
			String filepath;
			switch (requestCode) {
			// Single image. A slot pick goes to the first authorization slot (tag 5); a grid pick
			// replaces the queue and goes to the multi-file upload.
			case 2:
				if (data != null) {
					filepath = PictureUtils.getImageAbsolutePath(this, data.getData());
					if (isFlag) {
						uploadPhoto(filepath, 5);
					} else {
						upDataVo.clear();
						upDataVo.add(0, filepath);
						upPictureorVideo();
					}
				}
				break;
			// Image for the second authorization slot (tag 8); an unresolved path is skipped.
			case 9:

				if (data != null) {
					filepath = PictureUtils.getImageAbsolutePath(this, data.getData());
					if (TextUtils.isEmpty(filepath)) {
						break;
					}
					uploadPhoto(filepath, 8);
				}
				break;
			// Image for the interview slot (tag 7).
			case 5:
				if (data != null) {
					filepath = PictureUtils.getImageAbsolutePath(this, data.getData());
					if (TextUtils.isEmpty(filepath)) {
						break;
					}
					uploadPhoto(filepath, 7);
				}
				break;

			// Result from PictureSelector; only the first selected item is used. Path order:
			// AndroidQToPath if it starts with "/storage", else getPath if it does, else getPath
			// is resolved as a content URI. A missing file ends the method.
			case 6:
				if (PictureUtils.hasSdcard()) {
					List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
					String videoPath = "";
					if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath()) && selectList.get(0).getAndroidQToPath().startsWith("/storage")) {
						videoPath = selectList.get(0).getAndroidQToPath();
					} else if (selectList.get(0).getPath().startsWith("/storage")) {
						videoPath = selectList.get(0).getPath();
					} else {
						videoPath = FileUtils.getRealPathFromUri(this, Uri.parse(selectList.get(0).getPath()));
					}

					File file = new File(videoPath);
					if (!file.exists()) {
						return;
					}
					// Uploads to the interview slot, then asks the media scanner to index the
					// file.
					uploadPhoto(videoPath, 7);
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					                           Uri.parse("file://" + videoPath));
					sendBroadcast(intent);

				} else {
					showToast("未找到存储卡，无法存储照片！");
				}

				break;
			// Recorded video from the "video_uri" extra. It is registered in MediaStore and
			// scanned, and a thumbnail is written as a png under DIR_IMG.
			case 10://视频
				String videospath = data.getStringExtra("video_uri");
				Log.e("videospath", videospath);
				filepath = OtherFinals.DIR_IMG + System.currentTimeMillis() + "video_pic.png";

				File videoFile = new File(videospath);
				ContentResolver contentResolver = getContentResolver();
				ContentValues cv = getVideoContentValues(this, videoFile, System.currentTimeMillis());
				contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videospath)));

				// upDataVo is replaced by the video path only when the thumbnail was saved;
				// otherwise upPictureorVideo sends whatever upDataVo already held.
				boolean isSucc = BitmapUtil.saveBitmap2file(getVideoThumbnail(videospath), filepath);
				if (isSucc) {
					upDataVo.clear();
					upDataVo.add(0, videospath);
				}
				upPictureorVideo();
				break;

			// Image for the grid, sent through the multi-file upload.
			case 105:
				if (data != null) {
					filepath = PictureUtils.getImageAbsolutePath(this, data.getData());
					if (TextUtils.isEmpty(filepath)) {
						break;
					}
					upDataVo.clear();
					upDataVo.add(0, filepath);
					upPictureorVideo();
				}
				break;

			// Same path resolution as case 6. isFlag then chooses the first authorization slot
			// (tag 5) or the grid.
			case 1:
				if (PictureUtils.hasSdcard()) {
					List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
					String videoPath = "";
					if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath()) && selectList.get(0).getAndroidQToPath().startsWith("/storage")) {
						videoPath = selectList.get(0).getAndroidQToPath();
					} else if (selectList.get(0).getPath().startsWith("/storage")) {
						videoPath = selectList.get(0).getPath();
					} else {
						videoPath = FileUtils.getRealPathFromUri(this, Uri.parse(selectList.get(0).getPath()));
					}

					File file = new File(videoPath);
					if (!file.exists()) {
						return;
					}
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					                           Uri.parse("file://" + videoPath));
					sendBroadcast(intent);

					if (isFlag) {
						uploadPhoto(videoPath, 5);
					} else {
						upDataVo.clear();
						upDataVo.add(0, videoPath);
						upPictureorVideo();
					}

				} else {
					showToast("未找到存储卡，无法存储照片！");
				}

				break;

			// Same path resolution as case 6. The upload goes to the second authorization slot
			// (tag 8).
			case 1007:
				if (PictureUtils.hasSdcard()) {
					List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
					String videoPath = "";
					if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath()) && selectList.get(0).getAndroidQToPath().startsWith("/storage")) {
						videoPath = selectList.get(0).getAndroidQToPath();
					} else if (selectList.get(0).getPath().startsWith("/storage")) {
						videoPath = selectList.get(0).getPath();
					} else {
						videoPath = FileUtils.getRealPathFromUri(this, Uri.parse(selectList.get(0).getPath()));
					}

					File file = new File(videoPath);
					if (!file.exists()) {
						return;
					}
					uploadPhoto(videoPath, 8);
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
					                           Uri.parse("file://" + videoPath));
					sendBroadcast(intent);

				} else {
					showToast("未找到存储卡，无法存储照片！");
				}

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Grid picks from the gallery picker. The queue is cleared, and each photo path is inserted at
	 * index 0, so the paths go up in reverse order. A null result list uploads nothing.
	 */
	private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

		@Override
		public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
			upDataVo.clear();
			if (resultList != null) {
				for (int i = 0; i < resultList.size(); i++) {//本地上传
					String picPath = resultList.get(i).getPhotoPath();
					FileDataVo model = new FileDataVo();
					model.setUrl(picPath);
					model.setDataType(".png");
					model.setIsUpload("0");
					upDataVo.add(0, picPath);
				}
				upPictureorVideo();
			}
		}

		@Override
		public void onHanlderFailure(int requestCode, String errorMsg) {
			showToast(errorMsg);
		}
	};
	/**
	 * File paths for the next multi-file upload; cleared before each batch.
	 */
	private ArrayList<String> upDataVo;
	/**
	 * Every FileDataVo returned by multi-file uploads during this screen's life.
	 */
	private ArrayList<FileDataVo> fileDataVos;
	private String currentOutputVideoPath;
	private Double videoLength = 0.0;

	@Override
	public void onSuccess(String response, String interfaceName, int interfaceNum) {
		switch (interfaceName) {
		case "zs/v1/zimgOpr/upload":
			UploadImageObj obj = new Gson().fromJson(response, UploadImageObj.class);
			if (interfaceNum == 5) {
				iv_del1.setVisibility(View.VISIBLE);
				warrant = obj.getUrl();
				displayImage(iv_power_book1, "https://oss.example/" + warrant, 0);
			} else if (interfaceNum == 8) {
				iv_del2.setVisibility(View.VISIBLE);
				warrant2 = obj.getUrl();
				displayImage(iv_power_book2, "https://oss.example/" + warrant2, 0);
			} else if (interfaceNum == 7) {
				iv_del3.setVisibility(View.VISIBLE);
				interviewImg = obj.getUrl();
				displayImage(iv_interview, "https://oss.example/" + interviewImg, 0);
			}
			break;
		}
	}

	/**
	 * Sends one file to the single-image endpoint, carrying the tag so the response reaches the
	 * right slot.
	 */
	private void uploadPhoto(String filepath, int interfaceNum) {
		File[] fileImage = new File[1];//待上传的文件
		fileImage[0] = new File(filepath);
		HttpUtil.multiPictureUpload(AddCustomerInfo.this, "zs/v1/zimgOpr/upload", fileImage, getUserData().getTid(), true, interfaceNum);
	}

	@Override
	public void onBackPressed() {
		if (carPhotos != null && !carPhotos.isEmpty()) {
			carPhotosBack = new ArrayList<>();
			for (int i = 0; i < carPhotos.size(); i++) {
				if (carPhotos.get(i).getDataType() != null && !carPhotos.get(i).getDataType().equals("0")) {
					carPhotosBack.add(carPhotos.get(i));
				}
			}
			Intent intent = new Intent();
			intent.putExtra("interviewImg", interviewImg);
			intent.putExtra("warrant", warrant);
			intent.putExtra("warrant2", warrant2);

			if (carPhotosBack != null && carPhotosBack.size() > 0) {
				intent.putExtra("data", carPhotosBack);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				setResult(RESULT_OK, intent);
				finish();
			}
		} else {
			finish();
		}
	}

	/**
	 * Builds MediaStore column values for a video file. The mime type is fixed to "video/3gp", one
	 * timestamp fills the taken, modified and added columns, and the size is the file length (0 if
	 * the file is absent).
	 */
	public static ContentValues getVideoContentValues(
			Context paramContext,
			File paramFile,
			long paramLong) {
		ContentValues localContentValues = new ContentValues();
		localContentValues.put("title", paramFile.getName());
		localContentValues.put("_display_name", paramFile.getName());
		localContentValues.put("mime_type", "video/3gp");
		localContentValues.put("datetaken", Long.valueOf(paramLong));
		localContentValues.put("date_modified", Long.valueOf(paramLong));
		localContentValues.put("date_added", Long.valueOf(paramLong));
		localContentValues.put("_data", paramFile.getAbsolutePath());
		localContentValues.put("_size", Long.valueOf(paramFile.length()));
		return localContentValues;
	}

	/**
	 * Exit confirmation. The positive button, labelled cancel, only dismisses; the negative,
	 * labelled confirm, dismisses and then runs onBackPressed.
	 */
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(AddCustomerInfo.this);
		builder.setMessage("正在压缩视频,确认退出吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("取消",
		                          new DialogInterface.OnClickListener() {
			                          @Override
			                          public void onClick(DialogInterface dialog, int which) {
				                          dialog.dismiss();
			                          }
		                          });
		builder.setNegativeButton("确定",
		                          new DialogInterface.OnClickListener() {
			                          @Override
			                          public void onClick(DialogInterface dialog, int which) {
				                          dialog.dismiss();
				                          onBackPressed();
			                          }
		                          });

		builder.create().show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
