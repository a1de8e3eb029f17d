package app.files.viewer.home.play;

import mobile.client.main.app.AppApplication;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.g_2;

import com.blankj.utilcode.util.s;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public class VideoPlayer extends JzvdStd {

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean controlsEnabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.jz_play_video_layout;
    }

    public int bufferProgress = 0;


    private boolean toggleStartButton() {
        s.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + H);
        if (H == 5) {
            a0.setVisibility(View.VISIBLE);
            return true;
        } else if (H == 0) {
            a0.setVisibility(View.GONE);
        }
        return false;
    }

    private long currentPosition;
    private long totalDuration;

    @Override
    public void o(Context context) {
        super.o(context);
        Jzvd.setVideoImageDisplayType(2);
        try {
            if (f0 != null) {
                f0.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (toggleStartButton()) {
                            Jzvd.k();
                            a0.setVisibility(View.VISIBLE);
                        } else {
                            Jzvd.l();
                            a0.setVisibility(GONE);
                        }
                    }
                });
            }
            if (O0 != null) {
                O0.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (toggleStartButton()) {
                            Jzvd.k();
                            a0.setVisibility(View.VISIBLE);
                        } else {
                            Jzvd.l();
                            a0.setVisibility(GONE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            s.k(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
        }

    }

    @Override
    public void p(int percent, long position, long duration) {
        super.p(percent, position, duration);
        currentPosition = position;
        totalDuration = duration;
    }

    @Override
    public void u() {
        super.u();
    }

    @Override
    public void q0(int total, int remaining, int loss, int released_count, int height, int width, int sarDen) {
       super.q0(total, remaining, loss, released_count, height, width ,sarDen);
        L0.setVisibility(VISIBLE);
        M0.setVisibility(GONE);
        v0();
    }

    @Override
    public void J() {
      try {
          s.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + H);
          if (!controlsEnabled) return;
          if (H == 1
                  || H == 2
                  || H == 3
                  || H == 4
                  || H == 5) {
              if (a0.getVisibility() == View.VISIBLE) {
                  super.J();
              }
          } else {
              super.J();
          }
      }catch (Exception e) {
          s.k(StringDecoder.decode("", ""), StringDecoder.decode("", "")+e.getMessage());
      }
    }
    @Override
    public void Q() {


        super.Q();

    }

    @Override
    public void t() {
        super.t();
        Log.e(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
    }

    @Override
    public void v() {
        super.v();
        Log.e(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
    }

    @Override
    public void r() {
        super.r();
        Log.e(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
    }

    @Override
    public void q() {
        super.q();

    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        this.bufferProgress = bufferProgress;
    }


    public static boolean netTipShown;

    @Override
    public void H() {
        try {
            if (!g_2.f(getContext()) && !Jzvd.w && !netTipShown) {
                netTipShown = true;
                Toast toast = new Toast(AppApplication.instance.getApplicationContext());
                View view = LayoutInflater.from(AppApplication.instance.getApplicationContext()).inflate(R.layout.video_net_tips,null);
                TextView tv_desc = view.findViewById(R.id.tv_desc);
                tv_desc.setText(StringDecoder.decode("", ""));
                toast.setGravity(Gravity.CENTER,0,0);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        }catch (Exception e) {
            s.k(StringDecoder.decode("", ""), StringDecoder.decode("", "")+e.getMessage());
        }
    }





    @Override
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        if (H == 5 ||
                H == 6 ||
                H == 3) {
            try {
                position = P.a();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        if (position == 0) {
            return currentPosition;
        }
        return position;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        try {
            duration = P.b();
            if (duration == 0) {
                return totalDuration;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
        return duration;
    }

    @Override
    public void v0() {
        s.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + H);
        switch (H) {
            case 5:
            case 3:
                a0.setVisibility(View.GONE);
                T0.setVisibility(View.GONE);
                break;
            case 8:
                a0.setVisibility(View.INVISIBLE);
                T0.setVisibility(View.GONE);
                break;
            case 7:
                a0.setVisibility(GONE);
                T0.setVisibility(View.GONE);
                break;
            default:
                a0.setImageResource(R.drawable.jz_click_play_selector);
                if (H == 6) {
                    a0.setVisibility(View.VISIBLE);
                }
                T0.setVisibility(View.GONE);
                break;
        }
    }


}
