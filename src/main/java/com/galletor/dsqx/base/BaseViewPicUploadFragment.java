/*
 * Fragment base that collects image paths from the camera, an album picker or another result and
 * hands them to a subclass through two abstract callbacks. beforeUoload hides the keyboard and
 * shows a PhotoChooserWidget over the subclass's cover view. Taking a photo starts the camera with
 * TAKE_PHOTO, and picking from the album opens SelectPhotoActivity with SELECT_PHOTO.
 * onActivityResult then routes each reply by request code: an album list goes to
 * afterPicReturnWithList, a camera shot goes through ImageRotate and returns as CLIP_PHOTO, and
 * request code 1 replaces pics and calls afterPicReturn.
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

public abstract class BaseViewPicUploadFragment extends BaseViewFragment {

    private static final int TAKE_PHOTO = 2001;
    private static final int CLIP_PHOTO = 2003;
    protected int uploadCont = 0;//现在已有图片
    /**
     * Starts at 0, so a subclass sets it before opening the album picker.
     */
    protected int MAX_COUNT =0;
    private static final int SELECT_PHOTO = 200;

    /**
     * Must be set by the subclass before beforeUoload, which passes it to the chooser and makes it
     * visible.
     */
    protected View cover;//子类添加view 添加到父类dialog
    protected ArrayList<String> pics = new ArrayList<String>();//添加的图片



    public void beforeUoload(Fragment fragment) {

        SystemUtil.KeyBoardHiddent(getActivity());
        PhotoChooserWidget chooser = new PhotoChooserWidget(getActivity()
                .getApplicationContext(), getActivity().getWindow()
                .getDecorView(), cover);
        chooser.setOnSetFinishListener(new PhotoChooserWidget.OnSetFinishListener() {
            @Override
            public void onTakePhoto() {
                // The given fragment, not necessarily this one, is passed to PhotoUtil.camera with
                // TAKE_PHOTO.
                PhotoUtil.camera(fragment, getActivity().getApplicationContext(),
                        TAKE_PHOTO);

            }

            @Override
            public void onPickFromAlbum() {

                Intent intent = new Intent(getActivity(),
                        SelectPhotoActivity.class);
                // The picker gets both the limit and how many pictures are already held, for
                // example MAX_COUNT 9 and uploadCont 3.
                intent.putExtra(SelectPhotoActivity.SELECT_PHOTO_MAX_COUNT, MAX_COUNT);
                intent.putExtra(SelectPhotoActivity.ALREAY_YSELECT_PHOTO,uploadCont);
                startActivityForResult(intent, SELECT_PHOTO);
            }
        });
        cover.setVisibility(View.VISIBLE);
        chooser.show();
    }

    /**
     * Only CLIP_PHOTO is handled below, so other request codes passed here get no handling from
     * this class.
     */
    public void startPhotoZoom(Uri uri, int requestCode) {
        Intent intent = new Intent(getActivity(), ImageRotate.class);
        intent.setDataAndType(uri, "image/jpeg");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO:
                    ArrayList<String> list_paths = data
                            .getStringArrayListExtra(SelectPhotoActivity.RETURN_SELECT_PHOTO_LISTS);
                    afterPicReturnWithList(list_paths);
                    break;
                case TAKE_PHOTO:
                    // The camera output URI is forwarded to ImageRotate, whose reply comes back
                    // under CLIP_PHOTO.
                    startPhotoZoom(PhotoUtil.photoUri, CLIP_PHOTO);
                    break;
                case 1:
                    // pics is cleared and refilled, so it holds only the latest list returned for
                    // request code 1.
                    ArrayList<String> lists = data.getStringArrayListExtra("photos");
                    pics.clear();
                    pics.addAll(lists);
                    afterPicReturn();
                    break;

                default:
                    break;
            }
        }
        // This check sits outside the RESULT_OK guard, so a clip result is handled whenever data
        // is non-null, whatever the result code. An empty fileName triggers no callback.
        if (requestCode == CLIP_PHOTO && data != null) {
            String fileName = data.getStringExtra("fileName");
            ArrayList<String> list = new ArrayList<String>();
            if (!StringUtil.isNull(fileName)) {
                list.add(fileName);
                afterPicReturnWithList(list);
            }

        }
        // super runs last for every request code, after this class's own routing.
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract void afterPicReturn();

    protected abstract void afterPicReturnWithList(ArrayList<String> photoPaths);
}
