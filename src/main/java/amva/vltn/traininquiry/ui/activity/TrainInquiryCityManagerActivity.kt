/*
 * Lets the user choose a city and hands it back to the launching screen as an activity result.
 * initView wires the list and the buttons. It then calls checkPermissionAndLoad, which asks the
 * weather view model for a location when permission is granted and loads saved cities from
 * recordViewModel. A city can come from a list row, from the current-location row, or back from
 * TrainInquiryLocationActivity through startAc. Each path puts the city, with its trailing
 * separator stripped, into a result Intent, calls setResult(RESULT_OK) and finishes, while
 * curShowState switches between the list and the empty view.
 */
package amva.vltn.traininquiry.ui.activity

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.data.CityManagerBean
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryCityListAdapter
import client.mobile.core.utils.DialogLauncher
import weather.forecast.client.viewmodel.WeatherViewModel
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import util.text.codec.StringDecoder
import com.blankj.utilcode.util.BarUtils
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.ActivityTrainInquiryCityManagerBinding
import e.h.b.Permissions
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryCityManagerActivity : BaseActivity1<WeatherViewModel, ActivityTrainInquiryCityManagerBinding>() {

    val TAG: String = TrainInquiryCityManagerActivity::class.java.simpleName
    private val recordViewModel: TrainInquiryRecordViewModel by viewModels()
    private var selectedCity = ""
    /**
     * The initializer writes the backing field directly, so the setter and applyShowState first
     * run when refreshList assigns a state.
     */
    var curShowState: Int = SHOW_STATE_DATA
        set(value) {
            field = value
            applyShowState(value)
        }

    private val cityAdapter: TrainInquiryCityListAdapter by lazy {
        TrainInquiryCityListAdapter(AppApplication.appContext())
    }

    /**
     * Registered while the activity is being constructed, because the result API requires
     * registration before the activity starts. It receives TrainInquiryLocationActivity's answer
     * and, on RESULT_OK with a non-blank city, forwards that city as this activity's own result.
     */
    var startAc: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        YLog.d(TAG, StringDecoder.decode("", "") + result)
        if (result.resultCode == RESULT_OK) {
            // This local shadows the field, so the assignment below needs this.selectedCity to
            // update the shared state.
            val selectedCity = result.data?.getStringExtra(StringDecoder.decode("", ""))
            YLog.d(TAG, StringDecoder.decode("", "") + selectedCity)
            // A cancelled or blank result leaves the activity open.
            if (!selectedCity.isNullOrBlank()) {
                this.selectedCity = selectedCity
                val intent = Intent()
                intent.putExtra(StringDecoder.decode("", ""), stripTrailingSeparator(this.selectedCity))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun onCityChanged(city: String) {
        selectedCity = city
        mViewBind.tvLocationCity.text = city
    }

    private fun checkPermissionAndLoad() {
        // Without the permissions no location request is made and the label gets a fixed decoded
        // text; the saved list loads either way.
        if (Permissions.isGranted(this, arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))) {
            mViewModel.requestLocation()
        } else {
            mViewBind.tvLocationCity.text = StringDecoder.decode("", "")
        }
        refreshList()
    }

    private fun initClickListeners() {
        val binding = mViewBind
        setOnclickNoRepeat(binding.ivBack, binding.clCurrentLocation, binding.tvAdd) { view ->
            when (view) {
                binding.ivBack -> finish()
                binding.clCurrentLocation -> {
                    // With permission granted, this returns selectedCity as last set by the
                    // cityName observer; otherwise it opens the location picker, whose answer
                    // arrives in startAc.
                    if (Permissions.isGranted(this, arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))) {
                        val intent = Intent()
                        intent.putExtra(StringDecoder.decode("", ""), stripTrailingSeparator(selectedCity))
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        TrainInquiryLocationActivity.start(this, 3, startAc)
                    }
                }
                binding.tvAdd -> TrainInquiryLocationActivity.start(this, 3, startAc)
            }
        }
    }

    private fun initRecyclerView() {
        // Returns early if the binding or its RecyclerView is null, which leaves the list without
        // an adapter or listeners.
        val binding = mViewBind ?: return
        val recyclerView = binding.rvAddCity ?: return
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = cityAdapter
        cityAdapter.setOnCityClickListener(object : TrainInquiryCityListAdapter.OnCityClickListener {
            override fun onCityIconClick(position: Int, item: CityManagerBean, holder: TrainInquiryCityListAdapter.Holder) {
                // Deleting reloads the whole list, so removing the last city switches to the empty
                // view.
                recordViewModel.removeCityManager(item)
                refreshList()
            }

            override fun onCityClick(position: Int, item: CityManagerBean, holder: TrainInquiryCityListAdapter.Holder) {
                selectedCity = item.city
                val intent = Intent()
                intent.putExtra(StringDecoder.decode("", ""), stripTrailingSeparator(selectedCity))
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    // Drops the trailing separator character from the city name, if present.
    private fun stripTrailingSeparator(value: String): String {
        // Only the last character is removed, and at most once.
        var city = value
        if (city.endsWith(StringDecoder.decode("", ""))) {
            city = city.substring(0, city.length - 1)
        }
        return city
    }

    private fun refreshList() {
        // A null list and an empty list both show the empty view; setData is called only for a
        // non-empty list.
        recordViewModel.getCityManagers()?.takeIf { it.isNotEmpty() }?.let { list ->
            curShowState = SHOW_STATE_DATA
            cityAdapter.setData(list)
        } ?: run {
            curShowState = SHOW_STATE_EMPTY
        }
    }

    private fun applyShowState(state: Int) {
        // Values other than the two constants leave both views unchanged.
        when (state) {
            SHOW_STATE_DATA -> {
                mViewBind?.llRecord?.visibility = View.VISIBLE
                mViewBind?.emptyView?.visibility = View.GONE
            }

            SHOW_STATE_EMPTY -> {
                mViewBind?.llRecord?.visibility = View.GONE
                mViewBind?.emptyView?.visibility = View.VISIBLE
            }
        }
    }

    override fun createObserver() {
        mViewModel.cityName.observe(this){
            onCityChanged(it)
        }
    }

    override fun finish() {
        // Runs before super.finish(), so it happens on every exit from this screen, including the
        // result handlers and the back button.
        DialogLauncher.queryDetail()
        super.finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // The adapter is attached before checkPermissionAndLoad, so refreshList fills an adapter
        // that is already on the RecyclerView.
        initRecyclerView()
        initClickListeners()
        checkPermissionAndLoad()
        DialogLauncher.openForResult(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through the back icon's click handler, which finishes the activity;
            // returning true stops the default back handling.
            mViewBind?.ivBack?.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val SHOW_STATE_DATA = 0
        const val SHOW_STATE_EMPTY = 1

        fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            // Uses the caller's launcher, so the chosen city reaches the caller's result callback.
            launcher.launch(Intent(activity, TrainInquiryCityManagerActivity::class.java))
        }
    }
}
