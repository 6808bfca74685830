/*
 * Takes a recorded video path from the launching intent, shows a frame of it, and at once
 * re-encodes it through Compressor into a second file before upload. Compression progress and
 * upload progress both reach mHandler as Message objects, and mHandler moves the circular progress
 * view inside an overlay that is shown while either job runs. The temp field records whether a job
 * is running (1) or compression has ended (2); back() only deletes the compressed file and closes
 * the screen when temp is not 1. Uploading runs on its own thread through xUtils HttpUtils and
 * posts the compressed file, a newly saved JPEG thumbnail, the title, the description and the
 * city.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.compress.CompressListener;
import com.obletor.uyees.compress.Compressor;
import com.obletor.uyees.compress.InitListener;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.utils.CircleProgressView;
import com.obletor.uyees.utils.LocationUtils;
import com.obletor.uyees.utils.ShareUtil;
import com.lidroid.mutils.utils.Log;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@ContentView(R.layout.upload_radio)
public class UpLoadUI extends BaseUI implements UpLoadP.upLoadFace
{


    /**
     * Created in prepareData with this screen as the upLoadFace, so the presenter reads the path,
     * title, description, location and thumbnail back through the getters at the end of this
     * class.
     */
    private UpLoadP upLoadP;
    private LocationUtils locationUtils;

    /**
     * Source video from the "videoUrl" extra; it is the compression input and the thumbnail
     * source, and it is never deleted here.
     */
    private String videoPath;

    @ViewInject(R.id.back)
    private RelativeLayout back;

    @ViewInject(R.id.tv_location)
    private TextView tv_location;

    @ViewInject(R.id.et_title)
    private EditText et_title;

    @ViewInject(R.id.et_describ)
    private TextView et_describ;

    @ViewInject(R.id.tv_num)
    private TextView tv_num;

    @ViewInject(R.id.iv_video_pic)
    private ImageView iv_video_pic;

    @ViewInject(R.id.v_minelikedownload)
    private CircleProgressView progressBar1;

    @ViewInject(R.id.v_minelikedownload_rl)
    private RelativeLayout v_minelikedownload_rl;

    @ViewInject(R.id.ll_UpLoadUI)
    private LinearLayout ll_UpLoadUI;

    /**
     * A Handler built without a Looper argument binds to the thread that runs prepareData, so
     * progress messages from the compressor callbacks and the upload thread are all handled on
     * that thread.
     */
    private Handler mHandler;

    /**
     * Source duration in milliseconds read by MediaPlayer; the denominator of the compression
     * percentage.
     */
    private int time;
    /**
     * Milliseconds of output already encoded, parsed from the latest progress line; it keeps its
     * last value when a line cannot be parsed.
     */
    private int time3;
    private String time2;

    @Override
    protected void back()
    {
        // While temp is 1, a compression or upload is running, so back is ignored and the output
        // file is not removed mid-job.
        if (temp == 1)
        {

        } else
        {

            // ss is the compressed output path built in getCompress; deleting it discards only the
            // re-encoded copy.
            File file = new File(ss);
            if (file != null && file.exists() && file.isDirectory())
            {

            }
            file.delete();
            finish();
        }
    }

    @Override
    protected void setControlBasis()
    {
        setTitle("上传作品");
        rightVisible("完成");
    }


    @Override
    protected void prepareData()
    {
        locationUtils = LocationUtils.getLocationUtils(getActivity());
        locationUtils.start();
        // Shows whatever city LocationUtils holds at this moment; gettLocate reads it again when
        // the upload is built.
        tv_location.setText(locationUtils.getCity());
        upLoadP = new UpLoadP(this, getActivity());
        videoPath = getIntent().getStringExtra("videoUrl");

        iv_video_pic.setImageBitmap(getVideoThumbnail(videoPath));

        // Together these four calls let the description wrap onto several lines from the top
        // instead of scrolling sideways on one line.
        et_describ.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et_describ.setGravity(Gravity.TOP);
        et_describ.setSingleLine(false);
        et_describ.setHorizontallyScrolling(false);
        et_describ.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The counter shows the trimmed length, so "  hi " shows 2.
                tv_num.setText(et_describ.getText().toString().trim().length() + "");
            }
        });
        mHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                // Only positive values move the bar, so a 0 sent before any "time=" has been
                // parsed leaves it unchanged; onStart of the upload resets it to 0 directly.
                if (msg.arg1 > 0)
                {
                    progressBar1.setProgress(msg.arg1);
                }
            }
        };
        getCompress(videoPath);
    }

    @Override
    public void onLoadOver()
    {

    }

    /**
     * Static, so these are shared by every instance; cmd is read later inside the load callback.
     */
    private static Compressor com_2;
    private static String cmd;

    /**
     * Starts at 0, is set to 1 when compression or upload begins and to 2 when compression ends in
     * success or failure.
     */
    int temp;

    public void getCompress(String videoPath)
    {

        // Marked busy first so that back() cannot delete ss while the compressor writes it.
        temp = 1;
        v_minelikedownload_rl.setVisibility(View.VISIBLE);
        v_minelikedownload_rl.setOnClickListener(null);
        // The MediaPlayer is used only to read the duration; an IOException is only logged, and
        // the percentage formula later guards only against time not being positive.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try
        {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        time = mediaPlayer.getDuration();
        mediaPlayer.release();
        Log.i("视频时长。===================================================================", time + "");


        // Example: "/x/clip.mp4" gives aa "clip.mp4"; dropping exactly four characters leaves
        // "clip", then "1" and ".mp4" are added, so ss is "mnt/sdcard/clip1.mp4". Cutting four
        // characters assumes a three-letter extension.
        String aa = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        String newVideoPath = aa.substring(0, aa.length() - 4) + "1" + videoPath.substring(videoPath.lastIndexOf("."));

        ss = "mnt/sdcard/" + newVideoPath;
        // ffmpeg options: -y overwrites an existing output, video is re-encoded as H.264 with the
        // ultrafast preset and CRF 24, audio as 96k stereo AAC at 44100 Hz, and the picture is
        // scaled to 640x352 with a 16:9 aspect.
        cmd = "-y -i " + videoPath + " -strict -2 -vcodec libx264 -preset ultrafast " +
                "-crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 640x352 -aspect 16:9 " + ss;


        com_2 = new Compressor(this);
        // The binary must load before a command can run, so execCommand is only issued from
        // onLoadSuccess.
        com_2.loadBinary(new InitListener()
        {
            @Override
            public void onLoadSuccess()
            {
                com_2.execCommand(cmd, new CompressListener()
                {

                    @Override
                    public void onExecSuccess(String message)
                    {

                        makeText("压缩视频成功");
                        // Compression is over, so back() may now delete ss and finish; the overlay
                        // is hidden.
                        temp = 2;
                        v_minelikedownload_rl.setVisibility(View.GONE);
                        v_minelikedownload_rl.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {

                            }
                        });
                    }

                    @Override
                    public void onExecFail(String reason)
                    {
                        makeText("压缩视频失败");
                        temp = 2;
                        v_minelikedownload_rl.setVisibility(View.GONE);
                        v_minelikedownload_rl.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {

                            }
                        });
                    }

                    @Override
                    public void onExecProgress(String message)
                    {

                        // Example progress text "... time=00:01:23.45 ...": the cut runs from
                        // after "time=" for eight characters, giving "00:01:23"; hours 0, minutes
                        // 60000 ms, seconds 23000 ms, so time3 becomes 83000. Text that is not
                        // digits fails Integer.valueOf and is caught below.
                        if (message.contains("time="))
                        {
                            try
                            {
                                time2 = message.substring(message.indexOf("time=") + 5, message.indexOf("time") + 13);
                                if (!"null".equals(time2))
                                {
                                    int hour = Integer.valueOf(time2.substring(0, 2)) * 60 * 60 * 1000;
                                    int minute = Integer.valueOf(time2.substring(3, 5)) * 60 * 1000;
                                    int second = Integer.valueOf(time2.substring(6)) * 1000;
                                    time3 = hour + minute + second;

                                }
                            } catch (RuntimeException e)
                            {
                                e.printStackTrace();
                            }

                        }
                        // Example: time 166000 and time3 83000 give (100 * 83000) / 166000 = 50.
                        int progress = time > 0 ? (100 * time3) / time : 0;

                        // Sent even when progress is 0; the handler ignores non-positive values.
                        Message msg = new Message();
                        msg.arg1 = progress;
                        mHandler.sendMessage(msg);
                        Log.i("进度。===================================================================progress", progress + "");
                        Log.i("进度。===================================================================progress", message);


                    }
                });
            }

            @Override
            public void onLoadFail(String reason)
            {

                Log.i("==================================================================================================================fail", reason);
                makeText("压缩视频失败");
                // No compressed file was produced, yet temp becomes 2, so back() will still try to
                // delete ss and finish.
                temp = 2;
                v_minelikedownload_rl.setVisibility(View.GONE);

            }
        });
    }

    //获取视频缩略图的方法
    public static Bitmap getVideoThumbnail(String filePath)
    {

        // getFrameAtTime with no argument returns a representative frame chosen by the retriever,
        // or null when none can be decoded.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(filePath);
        Bitmap bitmap = media.getFrameAtTime();
        try
        {
            media.release();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 选择地址
     *
     * @param view
     */
    @OnClick(R.id.ll_location)
    protected void chooseLocate(View view)
    {
        // Opens the address screen; nothing here reads a result from it.
        startActivity(new Intent(getActivity(), AddressNextUI.class));

    }

    @OnClick(R.id.upload)
    protected void upLoad(View view)
    {
        // Title is checked before description; both getters trim, so whitespace-only input counts
        // as empty.
        if (TextUtils.isEmpty(getViedoTitle()))
        {
            makeText("请输入标题");
        } else if (TextUtils.isEmpty(getDescrib()))
        {
            makeText("请输入描述");
        } else
        {
            UploadThread mUploadThread = new UploadThread();
            mUploadThread.start();
        }
    }

    private String ss;

    /*
     * UploadThread用于上传信息
     */
    class UploadThread extends Thread
    {

        @Override
        public void run()
        {
            uploadPicture();
        }

        private void uploadPicture()
        {

            //请求路径
            String url2 = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.saveVideo));

            // 100-second timeout (100000 ms) and a 5-second cache expiry for this request.
            HttpUtils httpUtils = new HttpUtils(1000 * 100);
            httpUtils.configCurrentHttpCacheExpiry(1000 * 5);

            RequestParams params = new RequestParams();
            // c, title, describ and locate travel in the query string; the compressed video and
            // the thumbnail file go in the multipart body.
            params.addQueryStringParameter("c", application.getC());
            params.addBodyParameter("url", new File(ss));
            // getImgPath writes a new JPEG on every upload and returns null if saving failed.
            params.addBodyParameter("img", getImgPath());
            params.addQueryStringParameter("title", getViedoTitle());
            params.addQueryStringParameter("describ", getDescrib());
            params.addQueryStringParameter("locate", gettLocate());

            httpUtils.send(HttpRequest.HttpMethod.POST, url2, params, new RequestCallBack<String>()
            {
                @Override
                public void onStart()
                {

                    // Marks a job as running again so back() is ignored during the upload, and
                    // resets the overlay and bar.
                    temp = 1;
                    v_minelikedownload_rl.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(0);
                    v_minelikedownload_rl.setOnClickListener(null);
                }

                @Override
                public void onFailure(HttpException e, String s)
                {

                    System.out.println("上传失败");
                    System.out.println(e.toString());
                    makeText("上传失败");
                    // On failure the screen closes without deleting the compressed file.
                    finish();

                }

                @Override
                public void onLoading(long total, long current, boolean isUploading)
                {
                    System.out.println("current/total:  " + current + "/" + total);

                    int progress = 0;
                    if (total != 0)
                    {
                        // Example: current 512000 of total 2048000 gives 25; a zero total sends 0,
                        // which the handler ignores.
                        progress = (int) (((float) current / total) * 100);
                    }

                    Message msg = new Message();
                    msg.arg1 = progress;
                    mHandler.sendMessage(msg);

                    super.onLoading(total, current, isUploading);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo)
                {

                    System.out.println("上传成功");
                    makeText("上传成功");

                    // After a successful upload the compressed copy is deleted before closing.
                    File file = new File(ss);
                    if (file != null && file.exists() && file.isDirectory())
                    {

                    }
                    file.delete();
                    finish();


                }

            });
        }
    }


    /**
     * mkdir creates only the last directory level; the bitmap is written as JPEG at quality 80 and
     * the new file is returned.
     */
    public File saveFile(Bitmap bm, String path, String fileName) throws IOException
    {

        File dirFile = new File(path);
        if (!dirFile.exists())
        {
            dirFile.mkdir();
        }

        File myCaptureFile = new File(path, fileName);

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));

        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);

        bos.flush();
        bos.close();
        return myCaptureFile;
    }


    @Override
    public String getPath()
    {

        // Returns the source path, not the compressed file ss.
        return videoPath;
    }

    @Override
    public String getViedoTitle()
    {
        return et_title.getText().toString().trim();
    }

    @Override
    public String getDescrib()
    {
        return et_describ.getText().toString().trim();
    }

    @Override
    public String gettLocate()
    {
        // Read when the request is built, so a city found after the screen opened is still sent.
        return locationUtils.getCity();
    }

    @Override
    public File getImgPath()
    {
        File myCaptureFile = null;

        try
        {
            // Each call decodes a frame again and writes it to files/revoeye/ under a
            // millisecond-timestamp name; on IOException null is returned.
            myCaptureFile = saveFile(getVideoThumbnail(videoPath),
                    getApplicationContext().getFilesDir().getAbsolutePath() + "/revoeye/", System.currentTimeMillis() + ".jpg");
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return myCaptureFile;
    }

    @OnClick(R.id.friend)
    protected void shareFriend(View view)
    {
        // The toast appears right after ShareUtil is called, whatever the share outcome.
        ShareUtil.weiChatFriend(getActivity());
        makeText("映宝宝正在召唤微信朋友圈。。。");
    }

    @OnClick(R.id.weichat)
    protected void shareWeiChat(View view)
    {
        ShareUtil.weiChat(getActivity());
        makeText("映宝宝正在召唤微信。。。");
    }


    @OnClick(R.id.qq)
    protected void shareQQ(View view)
    {
        ShareUtil.shareQQ(getActivity());
        makeText("映宝宝正在召唤QQ。。。");
    }


}
