/*
 * Lets the user pick one subway station from a list supplied by the caller, and returns the chosen
 * name and the search type as a RESULT_OK result. startActivityForResult puts the list and the
 * type into the Intent and launches it through the caller's ActivityResultLauncher, so the result
 * reaches that launcher's callback. The lazy stations and type read those extras on first use in
 * initView. A row tap builds the result and finishes; the other exits finish without calling
 * setResult.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.data.SubwayStationBean
import amva.vltn.hcgtlttx.ui.adapter.BusLineSubwayStationSelectAdapter
import client.mobile.core.utils.DialogLauncher
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.databinding.ActivitySubwayStationSelectBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class SubwayStationSelectActivity : BaseActivity1<BaseViewModel, ActivitySubwayStationSelectBinding>() {

    val TAG = SubwayStationSelectActivity::class.java.simpleName

    /**
     * A missing extra gives an empty list, so the adapter shows no rows instead of failing.
     */
    val stations: ArrayList<SubwayStationBean> by lazy {
        intent.getParcelableArrayListExtra(StringDecoder.decode("", "")) ?: arrayListOf()
    }

    val type: Int by lazy {
        // Defaults to 0 when absent; 0 selects the first title text in initView and any other
        // value selects the second, and the value is echoed back in the result.
        intent.getIntExtra(StringDecoder.decode("", ""), 0)
    }

    private val selectAdapter by lazy {
        BusLineSubwayStationSelectAdapter(applicationContext)
    }

    companion object {
        @JvmField
        val EXTRA_SELECT_STATIONS = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_SEARCH_TYPE = StringDecoder.decode("", "")

        fun startActivityForResult(activity: Activity, stations: ArrayList<SubwayStationBean>, type: Int, resultLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, SubwayStationSelectActivity::class.java).apply {
                // These keys must decode to the same strings the lazy stations and type read, or
                // the screen falls back to an empty list and type 0.
                putParcelableArrayListExtra(StringDecoder.decode("", ""), stations)
                putExtra(StringDecoder.decode("", ""), type)
            }
            resultLauncher.launch(intent)
        }
    }

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mViewBind.y.text = if (type == 0) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        mViewBind.w.layoutManager = LinearLayoutManager(this)
        mViewBind.w.adapter = selectAdapter
        // The adapter is attached first, then given the lazily read list.
        selectAdapter.setStations(stations)

        selectAdapter.setOnItemClickListener(object : BusLineSubwayStationSelectAdapter.OnItemClickListener {
            override fun onItemClick(
                position: Int,
                item: SubwayStationBean,
                holder: BusLineSubwayStationSelectAdapter.MyHolder
            ) {
                val resultIntent = Intent().apply {
                    // The result carries only the station's name, not the bean, plus the type this
                    // screen was opened with.
                    putExtra(StringDecoder.decode("", ""), item.name)
                    putExtra(StringDecoder.decode("", ""), type)
                }
                // setResult has to come before finish so the result is delivered when the activity
                // closes.
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        })

        setupListener()
        DialogLauncher.openForResult(this)

    }

    private fun setupListener() {

        mViewBind.apply {
            // One listener covers both views, and the when sends either one to finish, so neither
            // path sets a result.
            setOnclickNoRepeat(
                u, x
            ) {
                when (it) {
                    u -> finish()
                    x -> finish()
                }
            }
        }
    }

    override fun finish() {
        // Every exit path, whether a row tap, either view or the back key, passes through here, so
        // queryDetail runs before the activity closes.
        DialogLauncher.queryDetail()
        super.finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键走返回按钮的点击逻辑
            mViewBind?.u?.performClick()
        }
        return super.onKeyDown(keyCode, event)
    }

}
