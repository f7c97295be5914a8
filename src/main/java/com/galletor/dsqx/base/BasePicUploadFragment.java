/*
 * Lets the user pick images by camera or from the album and hands the resulting file paths to
 * subclass callbacks. beforeUoload shows a PhotoChooserWidget over the cover view. A camera
 * capture goes on to ImageRotate, and the album choice opens SelectPhotoActivity with MAX_COUNT
 * and uploadCont. onActivityResult routes each returned request code: album and crop results go to
 * afterPicReturnWithList, while request code 1 replaces pics and calls afterPicReturn.
 */
package com.galletor.dsqx.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.dsqx.activity.ImageRotate;
import com.galletor.dsqx.activity.SelectPhotoActivity;
import com.galletor.dsqx.utils.PhotoUtil;
import com.galletor.dsqx.utils.StringUtil;
import com.galletor.dsqx.utils.SystemUtil;
import com.galletor.dsqx.view.PhotoChooserWidget;

import java.util.ArrayList;

/**
 * 选择头像或图片的fragment
 */
public abstract class BasePicUploadFragment extends BaseFragment {
    private static final int SELECT_PHOTO = 200;

    private static final int TAKE_PHOTO = 2001;
    private static final int CLIP_PHOTO = 2003;


    protected View cover;
    /**
     * The number of images already chosen, sent to the album picker together with MAX_COUNT.
     */
    protected int uploadCont = 0;
    protected int MAX_COUNT = 0;

    protected ArrayList<String> pics = new ArrayList<>();


    public void beforeUoload(final Fragment fragment) {
        // Hides the soft keyboard first, then shows the cover view before the chooser pops up.
        SystemUtil.KeyBoardHiddent(getActivity());
        PhotoChooserWidget chooser = new PhotoChooserWidget(getActivity(), getActivity().getWindow().getDecorView(), cover);
        chooser.setOnSetFinishListener(new PhotoChooserWidget.OnSetFinishListener() {

            @Override
            public void onTakePhoto() {
                PhotoUtil.camera(fragment, getActivity(), TAKE_PHOTO);
            }

            @Override
            public void onPickFromAlbum() {
                Intent intent = new Intent(getActivity(), SelectPhotoActivity.class);
                intent.putExtra(SelectPhotoActivity.SELECT_PHOTO_MAX_COUNT, MAX_COUNT);
                intent.putExtra(SelectPhotoActivity.ALREAY_YSELECT_PHOTO, uploadCont);
                startActivityForResult(intent, SELECT_PHOTO);
            }
        });
        cover.setVisibility(View.VISIBLE);
        chooser.show();
    }

    /**
     * 图片剪裁
     */
    public void startPhotoZoom(Uri uri, int requestCode) {
        // Sends the image uri with type image/jpeg to ImageRotate. Its result comes back to
        // onActivityResult under the given requestCode.
        Intent intent = new Intent(getActivity(), ImageRotate.class);
        intent.setDataAndType(uri, "image/jpeg");
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> list_paths;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 1:
                    // A result under request code 1 replaces the whole pics list rather than
                    // adding to it.
                    ArrayList<String> lists = data.getStringArrayListExtra("photos");
                    pics.clear();
                    pics.addAll(lists);
                    afterPicReturn();
                    break;

                // 选择多张照片
                case SELECT_PHOTO:
                    // The paths returned by the album picker are passed on as they arrive, with no
                    // merging into pics.
                    list_paths = data.getStringArrayListExtra(SelectPhotoActivity.RETURN_SELECT_PHOTO_LISTS);
                    afterPicReturnWithList(list_paths);
                    break;

                // 拍照完成
                case TAKE_PHOTO:
                    // A finished camera capture is sent on to ImageRotate, and the cropped image
                    // returns under CLIP_PHOTO.
                    startPhotoZoom(PhotoUtil.photoUri, CLIP_PHOTO);
                    break;
            }
        }


        // Crop results are handled outside the RESULT_OK check. Any result with data and a
        // non-empty fileName extra is passed on as a one-item list; a missing name passes nothing.
        if (requestCode == CLIP_PHOTO) {
            if (data != null) {
                String fileName = data.getStringExtra("fileName");
                list_paths = new ArrayList<>();
                if (!StringUtil.isNull(fileName)) {
                    list_paths.add(fileName);
                    afterPicReturnWithList(list_paths);
                }
            }
        }
        // The superclass still receives every result, including the codes handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 图片回来之后的操作
     */
    protected abstract void afterPicReturn();

    protected abstract void afterPicReturnWithList(ArrayList<String> list_paths);
}
