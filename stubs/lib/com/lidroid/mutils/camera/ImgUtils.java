// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.lidroid.mutils.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera app or picks one from the gallery, optionally crops it, and
 * hands the picture's file path to the CameraCallBack. The activity must pass its
 * onActivityResult calls on to {@link #onActivityResult}; results of other requests are ignored.
 * Files are written under the app's cache directory and shared with the camera / crop apps
 * through the app's FileProvider (authority "&lt;package&gt;.provider").
 * <p>
 * With crop extras (aspectX, aspectY, outputX, outputY ...) the picture goes through the system
 * crop activity first; when no crop activity exists the uncropped picture is delivered.
 */
public class ImgUtils {

    private static final int REQUEST_CAMERA = 0x3A01;
    private static final int REQUEST_ALBUM = 0x3A02;
    private static final int REQUEST_CROP = 0x3A03;

    private final Activity activity;
    private final boolean returnData;
    private final Intent cropExtras;
    private CameraCallBack cameraCallBack;
    private File cameraFile;
    private File cropFile;

    /** No cropping. */
    public ImgUtils(Activity activity) {
        this(activity, false, null);
    }

    /**
     * @param returnData true: the crop activity returns the bitmap in the result ("data" extra);
     *                   false: it writes the cropped picture to a file
     * @param cropExtras extras of the crop request (null: no cropping)
     */
    public ImgUtils(Activity activity, boolean returnData, Intent cropExtras) {
        this.activity = activity;
        this.returnData = returnData;
        this.cropExtras = cropExtras;
    }

    public void setCameraCallBack(CameraCallBack cameraCallBack) {
        this.cameraCallBack = cameraCallBack;
    }

    public void openCamera() {
        cameraFile = newFile("camera_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = uriOf(cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        grant(intent, uri);
        start(intent, REQUEST_CAMERA);
    }

    public void openPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        start(intent, REQUEST_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (cameraFile != null && cameraFile.length() > 0) {
                    picked(cameraFile);
                }
                break;
            case REQUEST_ALBUM:
                Uri uri = data == null ? null : data.getData();
                if (uri != null) {
                    File copy = copyToFile(uri);
                    if (copy != null) {
                        picked(copy);
                    }
                }
                break;
            default: // REQUEST_CROP
                if (returnData) {
                    Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                    File out = bitmap == null ? null : save(bitmap);
                    if (out != null) {
                        deliver(out.getPath());
                    }
                } else if (cropFile != null && cropFile.length() > 0) {
                    deliver(cropFile.getPath());
                }
                break;
        }
    }

    private void picked(File file) {
        if (cropExtras == null || !startCrop(file)) {
            deliver(file.getPath());
        }
    }

    private boolean startCrop(File source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri in = uriOf(source);
        intent.setDataAndType(in, "image/*");
        if (cropExtras.getExtras() != null) {
            intent.putExtras(cropExtras.getExtras());
        }
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", returnData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!returnData) {
            cropFile = newFile("crop_");
            Uri out = uriOf(cropFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            grant(intent, out);
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CROP);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e("ImgUtils", "crop not available: " + e);
            return false;
        }
    }

    private void deliver(String path) {
        if (cameraCallBack != null) {
            cameraCallBack.onCameraCallBack(path);
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e("ImgUtils", "cannot start " + intent.getAction() + ": " + e);
            Toast.makeText(activity, "无法打开" + (requestCode == REQUEST_CAMERA ? "相机" : "相册"), Toast.LENGTH_SHORT).show();
        }
    }

    private File newFile(String prefix) {
        File dir = new File(activity.getCacheDir(), "mutils_img");
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("ImgUtils", "cannot create " + dir);
        }
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private Uri uriOf(File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            } catch (IllegalArgumentException e) {
                Log.e("ImgUtils", "no FileProvider for " + file + ": " + e);
            }
        }
        return Uri.fromFile(file);
    }

    private static void grant(Intent intent, Uri uri) {
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // carries the grant to the app that receives EXTRA_OUTPUT
        intent.setClipData(ClipData.newRawUri("output", uri));
    }

    private File copyToFile(Uri uri) {
        File out = newFile("album_");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out;
        } catch (IOException | SecurityException e) {
            Log.e("ImgUtils", "cannot read " + uri + ": " + e);
            return null;
        } finally {
            close(in);
            close(os);
        }
    }

    private File save(Bitmap bitmap) {
        File out = newFile("crop_");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            return out;
        } catch (IOException e) {
            Log.e("ImgUtils", "cannot write " + out + ": " + e);
            return null;
        } finally {
            close(fos);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
