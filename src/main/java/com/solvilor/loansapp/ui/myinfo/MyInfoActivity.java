/*
 * Shows the signed-in user's profile fields and handles two edits: the phone number and the
 * avatar. A phone tap opens the bind screen if no number is stored, otherwise the current-number
 * screen, and the "phone" extra each returns is written to the view. Avatar changes come back as
 * picker, gallery or crop results and end in an image upload. On upload success the returned path
 * is saved into user data, displayed, and sent to the profile-photo endpoint. refreshView rebuilds
 * every field from stored user data each time it runs.
 */
package com.solvilor.loansapp.ui.myinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.UploadImageObj;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.util.FileUtils;
import com.solvilor.loansapp.util.PictureUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

public class MyInfoActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_name;//姓名
	private TextView tv_phonenumber;//手机号码
	private TextView tv_pcd;//省市
	private TextView tv_company;//所在客户
	private ImageView iv_head;//头像

	private LinearLayout ll_leader;//领导
	private TextView tv_leader;//领导

	/**
	 * Request codes for the two phone screens; image results use codes 1, 2 and 3.
	 */
	private static final int RESOUT_CODE = 10001;
	private static final int RESOUT_CODE2 = 10002;

	/**
	 * Name and file of the latest cropped image written to OtherFinals.DIR_IMG.
	 */
	private String pictureName;
	private File tempFile;

	public MyInfoActivity() {
		super(R.layout.act_myinfo);
	}

	@Override
	protected void findView() {
		tv_title.setText("我的资料");
		tv_backtxt.setText("首页");
		iv_head = findViewById(R.id.iv_head);
		iv_head.setOnClickListener(this);


		tv_name = findViewById(R.id.tv_name);
		tv_phonenumber = findViewById(R.id.tv_phonenumber);
		tv_phonenumber.setOnClickListener(this);
		tv_pcd = findViewById(R.id.tv_pcd);
		tv_company = findViewById(R.id.tv_company);

		ll_leader = findViewById(R.id.ll_leader);
		tv_leader = findViewById(R.id.tv_leader);

	}

	@Override
	protected void refreshView() {
		initData();
	}

	private void initData(){
		// Without user data, every text field is cleared and the avatar is left unchanged.
		if(getUserData() == null){
			tv_name.setText("");
			tv_phonenumber.setText("");
			tv_pcd.setText("");
			tv_company.setText("");
			tv_leader.setText("");
			return;
		}

		// The stored value is a path appended to the media base address; nothing is loaded when it
		// is null.
		if (getUserData().getHeadPhoto() != null) {
			displayImage(iv_head, "https://media-bucket.example/" + getUserData().getHeadPhoto(), 500, R.mipmap.i_image_2dp);
		}

		tv_name.setText(getUserData().getUsername());//姓名

		//手机号码
		if (TextUtils.isEmpty(getUserData().getTelphone())) {
			// A hint, so an empty field reads as not bound.
			tv_phonenumber.setHint("未绑定");
		} else {
			tv_phonenumber.setText(getUserData().getTelphone());
		}

		tv_company.setText(getUserData().getMortgageCropName());//公司

		//领导
		if(TextUtils.isEmpty(getUserData().getManager())){
			tv_leader.setText("");//领导
		}else{
			tv_leader.setText(getUserData().getManager());//领导
		}
		// The leader row stays visible only for one fixed role id; every other role hides it.
		if(!"ddebd92741a611e6832a141877660a90".equals(getUserData().getRoleId())){
			ll_leader.setVisibility(View.GONE);
		}

	}

	@Override
	public void onSuccess(String str, String apiPath) {
		if (apiPath.equals("zs/v1/zimgOpr/upload")) {
			// The upload response gives the stored image path, which is saved into user data first
			// so a later refreshView also shows the new avatar.
			UploadImageObj temp = new Gson().fromJson(str,UploadImageObj.class);
			UserVo temp2 = getUserData();
			temp2.setHeadPhoto(temp.getUrl());
			setUserData(temp2);

			displayImage(iv_head, "https://media-bucket.example/" + temp.getUrl(), 500, R.mipmap.i_image_2dp);

			// A second request links the image to the profile; its response is ignored in
			// onSuccess.
			uploadPhoto(temp.getUrl());

		} else if (apiPath.equals("zs/v1/user/updateUserPhoto")) {

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_phonenumber:
			if (getUserData() == null) {
				break;
			}
			// With no number, the bind screen opens directly under RESOUT_CODE2; otherwise
			// BoundPhoneActivity opens under RESOUT_CODE and forwards its child's result. Both
			// results set the same text.
			if (TextUtils.isEmpty(getUserData().getTelphone())) {
				startActivityForResult(ModifiyBoundPhoneActivity.class,"",RESOUT_CODE2);
			}else{
				startActivityForResult(BoundPhoneActivity.class,"",RESOUT_CODE);
			}
			break;
		case R.id.iv_head:
			//拍照 相册获取头像
			PictureUtils.doPickPhotoAction(this,false,false,0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Non-OK results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode){
				// Uses the first selected item: the Android 10 copy path if it starts with
				// /storage, else the original path if it does, else a path resolved from the
				// content URI.
				case 1:
					if(PictureUtils.hasSdcard()){
						List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
						String path = "";

						if(!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath())&&selectList.get(0).getAndroidQToPath().startsWith("/storage")){
							//Android 10 手机
							path = selectList.get(0).getAndroidQToPath();
						}else if(selectList.get(0).getPath().startsWith("/storage")){
							path = selectList.get(0).getPath();
						}else {
							path = FileUtils.getRealPathFromUri(this,Uri.parse(selectList.get(0).getPath()));
						}
						HttpUtil.multiPictureUpload(this, "zs/v1/zimgOpr/upload", new File[]{new File(path)}, getUserData().getTid(), true);
					}else{
						showToast("未找到存储卡，无法存储照片！");
					}
					break;
				case 2:
					if (data == null) {
						return;
					}else {
						// The returned image URI is handed to PictureUtils.crop.
						PictureUtils.crop(this,data.getData());
					}
					break;
				//裁剪
				case 3:
					try {
						// Reads the cropped bitmap from the "data" extra; any failure here, such
						// as a missing extra, is caught below and only logged.
						Bitmap bundle = data.getParcelableExtra("data");
						// 存储卡可用时保存裁剪后的图片并上传
						if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
							// The current-millis prefix gives each crop its own file name; an
							// existing file with that name is deleted first.
							pictureName = String.valueOf(System.currentTimeMillis()) + "temp_pic.png";
							tempFile = new File(OtherFinals.DIR_IMG, pictureName);
							if (tempFile.exists()) {
								tempFile.delete();
							}
							try {
								FileOutputStream bos = new FileOutputStream(tempFile);
								// PNG is lossless, so Android ignores the quality value 100.
								bundle.compress(Bitmap.CompressFormat.PNG, 100, bos);
								bos.flush();
								bos.close();
								// The upload starts only after the stream is flushed and closed,
								// so the file is complete.
								HttpUtil.multiPictureUpload(this, "zs/v1/zimgOpr/upload", new File[]{new File(tempFile.getAbsolutePath())}, getUserData().getTid(), true);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case RESOUT_CODE:
					if (data == null) {
						return;
					}
					String phone = (String) data.getSerializableExtra("phone");
					// Both phone screens return the new number in the same "phone" extra.
					tv_phonenumber.setText(phone);
					break;
				case RESOUT_CODE2:
					if (data == null) {
						return;
					}
					String phone2 = (String) data.getSerializableExtra("phone");
					tv_phonenumber.setText(phone2);
					break;
			}
		}
	}

	// 上传头像,更换头像
	private void uploadPhoto(String url) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("tid", getUserData().getTid());
		map.put("url", url);
		// Uses the three-argument httpPost overload, unlike the other requests here.
		HttpUtil.httpPost(this, "zs/v1/user/updateUserPhoto", map);
	}

	@Override
	protected void getData() {

	}
}
