/*
 * Supplies ViewPager pages, one per ImageUrlObj. Each page shows a local drawable from res and a
 * file-type label, plus a rounded remote image through Glide when a file URL exists. The page view
 * itself is the key that instantiateItem returns, and isViewFromObject and destroyItem rely on
 * that. notifyDataSetChanged and getItemPosition work together to force every page to be rebuilt
 * after a data change.
 */
package com.solvilor.loansapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.ImageUrlObj;
import com.solvilor.loansapp.util.glideutil.GlideRoundTransform;

import java.io.InputStream;
import java.util.ArrayList;

public class PageAdapter1 extends PagerAdapter {
    /**
     * Counts how many getItemPosition calls are still to be answered with POSITION_NONE since the
     * last notifyDataSetChanged.
     */
    private int mChildCount = 0;
    protected OnCustomListener listener;
    private Context context;
    /**
     * Indexed by page position, so it needs at least as many entries as imageUrlObj.
     */
    private int[] res;
    private ArrayList<ImageUrlObj> imageUrlObj;
    public PageAdapter1(Context context, int[] res,ArrayList<ImageUrlObj> imageUrlObj) {
        super();
        this.context = context;
        this.res = res;
        this.imageUrlObj=imageUrlObj;
    }
    @Override
    public int getCount() {
        // The page count follows imageUrlObj, not res.
        return imageUrlObj.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view,null);
        ImageView iv=(ImageView)view.findViewById(R.id.iv_movie);
        ImageView iv_img= (ImageView) view.findViewById(R.id.iv_img);
        TextView tv_icontype= (TextView) view.findViewById(R.id.tv_icontype);
        tv_icontype.setText(imageUrlObj.get(position).getFileType());
        iv.setImageBitmap(readBitMap(context,res[position]));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCustomerListener(v,position);
                }

            }
        });
        // The first two pages stretch the image to fill the view. Later pages crop it to fill the
        // view while keeping its aspect ratio.
        if (position<2){
            iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
        }else{
            iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // When the URL is empty, the image view is left as inflated, so its visibility comes from
        // the layout.
        if (!TextUtils.isEmpty(imageUrlObj.get(position).getFileUrl())){
            iv_img.setVisibility(View.VISIBLE);
            // The stored path is joined to a fixed base URL. 20 is the corner radius passed to
            // GlideRoundTransform.
            displayImage(iv_img, "https://storage.example/"+imageUrlObj.get(position).getFileUrl(),20);
        }
        container.addView(view);
        return view;
    }
    public void displayImage(ImageView imageView, String avatar, int roundingRadius) {
        Glide.with(context).load(avatar).transform(new GlideRoundTransform(context, roundingRadius)).into(imageView);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public void notifyDataSetChanged() {
        // Records how many pages to invalidate before the ViewPager asks for their positions.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: with 3 pages, the next 3 calls return POSITION_NONE, so the ViewPager destroys
        // and re-instantiates each page. Later calls fall back to the default, POSITION_UNCHANGED.
        if (mChildCount > 0) {//需要刷新，返回NONE
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    /**
     * 以最省内存的方式读取本地资源的图片
     * @param context
     * @param resId
     * @return
     */
    public  Bitmap readBitMap(Context context, int resId){
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of the 4 of the default ARGB_8888. This halves
        // bitmap memory but drops alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
//获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is,null,opt);
    }

    public void setOnCustomListener(OnCustomListener listener){
        this.listener=listener;
    }
}
