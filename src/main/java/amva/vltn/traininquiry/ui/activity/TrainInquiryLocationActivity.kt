/*
 * Lets the user pick a city from a hot-city grid, a letter grid, a keyword search or the device's
 * current location, and returns the choice to the caller as an activity result. The view model's
 * three observables feed three adapters through createObserver. Clicks in those adapters, or on
 * the located city, set cityName and end in finishWithResult. Location lookup registers one
 * listener on up to two providers and reverse-geocodes a fix off the main thread before posting
 * the locality to setAddress. The isSearching flag alone decides whether the main content or the
 * search panel is visible.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import app.core.data.dao.CityBean
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryLocationHotCityAdapter
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryLocationLetterAdapter
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryLocationSearchCityAdapter
import app.video.tools.ui.dialog.PermissionDescriptionDialog
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.StoreLauncher
import weather.forecast.client.viewmodel.TrainInquiryLocationViewModel
import com.blankj.utilcode.util.ToastUtils
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.ActivityTrainInquiryLocationBinding
import e.h.b.Permissions
import e.h.b.PermissionCallback
import util.text.codec.StringDecoder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.util.Locale

/**
 * The suppression covers the touch listener on the search result list, which never consumes
 * events.
 */
@SuppressLint("ClickableViewAccessibility")
class TrainInquiryLocationActivity :
    BaseActivity1<TrainInquiryLocationViewModel, ActivityTrainInquiryLocationBinding>() {

    val TAG=TrainInquiryLocationActivity::class.java.simpleName

    /**
     * Adapters are created lazily on first use in initLists or createObserver, and are built with
     * applicationContext rather than the activity.
     */
    private val letterAdapter by lazy {
        TrainInquiryLocationLetterAdapter(applicationContext)
    }

    private val hotCityAdapter by lazy {
        TrainInquiryLocationHotCityAdapter(applicationContext)
    }

    private val searchCityAdapter by lazy {
        TrainInquiryLocationSearchCityAdapter(applicationContext)
    }


    /**
     * Shared by requestLocation and onDestroy, so listeners are registered and removed on the same
     * manager. The service name is decoded and the result cast to LocationManager.
     */
    val locationManager by lazy {
        getSystemService(StringDecoder.decode("", "")) as LocationManager

    }

    /**
     * Holds the single active listener. requestLocation removes any previous one before replacing
     * it, and the listener removes itself after its first geocoding attempt.
     */
    var locationListener: LocationListener? = null
    /**
     * Read once from the launching intent under a decoded key, defaulting to 1. Value 3 switches
     * the title texts in loadData, and the value is echoed back in the result under SELECT_TYPE.
     */
    private val selectType by lazy {
        intent.getIntExtra(StringDecoder.decode("", ""), 1)
    }
    private var permissionDialog:PermissionDescriptionDialog?=null
    private var selectedLetter = ""
    /**
     * Set by a hot-city tap, a search-result tap or a location fix. finishWithResult returns it,
     * and while it is blank the location text starts a location request instead of returning.
     */
    private var cityName = ""
    /**
     * True shows the search panel and hides the main content; it changes only through
     * setSearching.
     */
    private var isSearching = false
    /**
     * Titles and data loading start in loadData before click handlers and lists are wired; the
     * observers that fill the lists are registered separately in createObserver.
     */
    override fun initView(savedInstanceState: Bundle?) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this)
        loadData()
        initOnclick()
        initLists()
        initSearchInput()
        DialogLauncher.openForResult(this)
    }

    private fun initSearchInput(){
        mViewBind.inputEditText.addTextChangedListener(object :TextWatcher{
            // Runs after every edit. Exceptions are printed and swallowed, so a failing search
            // never crashes the screen.
            override fun afterTextChanged(editable: Editable?) {
                try {
                    val keyword=editable.toString().trim()
                    if(keyword.length>0){
                        // A non-blank keyword is searched only while the field has focus, so text
                        // that changes while the field is unfocused starts no search. For example,
                        // " bei " searches "bei", and clearing the field calls
                        // searchByKeyword("").
                        if(!mViewBind.inputEditText.isFocused){
                            YLog.i(TAG,StringDecoder.decode("", ""))
                           return
                        }
                        mViewModel.searchByKeyword(keyword)
                    }else{
                        mViewModel.searchByKeyword("")
                    }
                }catch (ex:Exception){
                    ex.printStackTrace()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
               val keyword=p0.toString().trim()
            }
        })
    }


    private fun initLists() {
        mViewBind.hotCityList.apply {
            // Hot cities and letters both use a four-column grid; search results use a vertical
            // list.
            layoutManager = GridLayoutManager(this@TrainInquiryLocationActivity, 4)
            adapter = hotCityAdapter
        }
        hotCityAdapter.setOnHotCityClickListener(object : TrainInquiryLocationHotCityAdapter.OnHotCityClickListener {
            // A hot-city tap returns immediately, with the item string as the city name.
            override fun onHotCityClick(position: Int, itemData: String, holder: TrainInquiryLocationHotCityAdapter.Holder) {
                cityName=itemData
                finishWithResult()
            }

        })
        mViewBind.lettersList.apply {
            layoutManager = GridLayoutManager(this@TrainInquiryLocationActivity, 4)
            adapter = letterAdapter
        }
        letterAdapter.setOnLetterClickListener(object : TrainInquiryLocationLetterAdapter.OnLetterClickListener {
            // A letter tap switches to the search panel and asks the view model for cities under
            // that letter; the matches arrive through getSearchResults.
            override fun onLetterClick(position: Int, itemData: String, holder: TrainInquiryLocationLetterAdapter.Holder) {
                selectedLetter=itemData
                setSearching(true)
                mViewModel.searchByLetter(selectedLetter)
            }

        })

        mViewBind.searchResultList.apply {
            layoutManager=LinearLayoutManager(this@TrainInquiryLocationActivity)
            adapter=searchCityAdapter

            // A touch-down on the result list drops focus from the input and hides the keyboard.
            // Returning false leaves scrolling and item clicks to the list itself.
            setOnTouchListener { view, motionEvent ->
                if(motionEvent.action==MotionEvent.ACTION_DOWN){
                   if(mViewBind.inputEditText.isFocused){
                       mViewBind.inputEditText.clearFocus()
                       hideKeyboard()
                   }
                }
                false
            }
        }
        searchCityAdapter.setOnItemClickListener(object : TrainInquiryLocationSearchCityAdapter.ItemClickListener {
            override fun onItemClick(position: Int, itemData: CityBean?, holder: TrainInquiryLocationSearchCityAdapter.HotHolder) {
                val city = itemData?.name
                // Items with a null or blank name are ignored, so a blank city is never returned
                // from this list.
                if(city.isNullOrBlank()){
                    return
                }
                cityName=city
                finishWithResult()
            }
        })
    }

    /**
     * The decoded service name is cast to InputMethodManager. Any failure, including a failed
     * cast, is printed and ignored.
     */
    private fun hideKeyboard(){
        try {
            val inputMethodManager=getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(mViewBind.inputEditText.windowToken,0)
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }


    private fun initOnclick() {
        // One handler serves all six views, with repeat taps filtered by setOnclickNoRepeat. A tap
        // on locationLayout reaches the handler but matches no branch.
        setOnclickNoRepeat(
            mViewBind.backIcon,
            mViewBind.cancelText,
            mViewBind.searchLayout,
            mViewBind.locationLayout,
            mViewBind.relocationText,
            mViewBind.locationCityText
        ) {
            when (it) {
                mViewBind.backIcon -> {
                    finish()
                }

                mViewBind.searchLayout -> {
                    // Opening search shows the panel and starts an empty-keyword search.
                    setSearching(true)
                    mViewModel.searchByKeyword("")
                }

                mViewBind.cancelText -> {
                    setSearching(false)
                }

                mViewBind.relocationText -> {
                    setOrientation()
                }

                mViewBind.locationCityText -> {
                    // Before any fix, tapping the located city requests a location. Once
                    // setAddress has filled cityName, the same tap returns that city.
                    if (cityName.isBlank()) {
                        setOrientation()
                    } else {
                        finishWithResult()
                    }

                }
            }
        }

    }

    /**
     * If the string ends with the decoded suffix, its last character is dropped; any other string
     * is returned unchanged.
     */
    private fun String.stripSuffix(): String {
        var result = this
        if (result.endsWith(StringDecoder.decode("", ""))) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * All selection paths end here. The result carries the stripped city name and the original
     * selectType, and finish then runs the overridden finish below.
     */
    private fun finishWithResult() {
        val intent = Intent().apply {
            putExtra(StringDecoder.decode("", ""), cityName.stripSuffix())
            putExtra(SELECT_TYPE,selectType)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Keeps the flag and the two views' visibility in step.
     */
    private fun setSearching(isSearching: Boolean) {
        this.isSearching = isSearching
        updateSearchVisibility()
    }

    private fun loadData() {
        // selectType 3 picks one pair of title texts, and any other value picks the other pair.
        if (selectType == 3) {
            mViewBind.titleText.setText(StringDecoder.decode("", ""))
            mViewBind.hotCityTitle.setText(StringDecoder.decode("", ""))
        } else {
            mViewBind.titleText.setText(StringDecoder.decode("", ""))
            mViewBind.hotCityTitle.setText(StringDecoder.decode("", ""))
        }


        // Both data sets load regardless of permissions.
        mViewModel.loadHotCities()
        mViewModel.fetchCityData()

        // Location starts here only if Permissions.isGranted reports the decoded permissions as
        // granted. Asking for them is left to setOrientation.
        if (Permissions.isGranted(
                this,
                arrayOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            )
        ) {
            requestLocation()
        }
    }

    /**
     * Each emission replaces the adapter's data with a list built by toList.
     */
    override fun createObserver() {
        mViewModel.getLetters().observe(this) {
            letterAdapter.setData(it.toList())
        }

        mViewModel.getHotCities().observe(this) {
            hotCityAdapter.setData(it.toList())
        }

        mViewModel.getSearchResults().observe(this) {
            searchCityAdapter.setData(it.toList())
        }
    }

    private fun updateSearchVisibility() {
        mViewBind.contentScrollView.visibility = if (isSearching) View.GONE else View.VISIBLE
        mViewBind.searchCityLayout.visibility = if (isSearching) View.VISIBLE else View.GONE
    }


    /**
     * Registers a listener on each enabled provider, with zero minimum time and distance, so the
     * first fix from either provider triggers geocoding.
     */
    @SuppressLint("AutoDispose")
    private fun requestLocation() {
        try {
            // Removing the old listener first keeps repeated taps from stacking listeners.
            locationListener?.let {
                locationManager.removeUpdates(it)
            }

            val firstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode("", ""))
            val secondProviderEnabled =
                locationManager.isProviderEnabled(StringDecoder.decode("", ""))
            // With neither provider enabled, a toast is shown and nothing is registered.
            if (!firstProviderEnabled && !secondProviderEnabled) {
                ToastUtils.showLong(StringDecoder.decode("", ""))
                return
            }
            locationListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    // getFromLocation blocks, so it runs on the IO dispatcher. Only the first
                    // address is used, and its adminArea and locality are handed to setAddress on
                    // the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val geoCoder = Geocoder(this@TrainInquiryLocationActivity, Locale.getDefault())
                        try {
                            val addressList = geoCoder.getFromLocation(latitude, longitude, 1)
                            if (!addressList.isNullOrEmpty()) {
                                 val city=addressList[0]
                                val province=city.adminArea
                                val cityName=city.locality
                                withContext(Dispatchers.Main){
                                    setAddress(province,cityName)
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            withContext(Dispatchers.Main){
                                ToastUtils.showLong(StringDecoder.decode("", ""))
                            }
                        } finally {
                            // Runs whether geocoding succeeded, threw or found no address, so each
                            // request ends after its first handled fix.
                            locationListener?.let {
                                locationManager.removeUpdates(it)
                            }
                        }

                    }
                }

                override fun onStatusChanged(p0: String?, p1: Int, p2: Bundle?) {

                }

                override fun onProviderEnabled(p0: String) {

                }

                override fun onProviderDisabled(p0: String) {

                }

            }
            // The second provider is registered before the first, and both use the same listener
            // instance.
            if (secondProviderEnabled) {
                locationManager.requestLocationUpdates(
                    StringDecoder.decode("", ""),
                    0L, 0f, locationListener!!
                )
            }

            if (firstProviderEnabled) {
                locationManager.requestLocationUpdates(
                    StringDecoder.decode("", ""),
                    0L, 0f, locationListener!!
                )
            }
        } catch (ex: SecurityException) {
            ex.printStackTrace()
            ToastUtils.showLong(StringDecoder.decode("", ""))
        } catch (ex: Exception) {
            ex.printStackTrace()
            ToastUtils.showLong(StringDecoder.decode("", ""))
        }
    }

    /**
     * Every exit, including back and a returned result, calls DialogLauncher.queryDetail before
     * finishing.
     */
    override fun finish() {
        DialogLauncher.queryDetail()
        super.finish()
    }

    /**
     * Stops updates if the activity is destroyed before any fix arrives.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationListener?.let {
            locationManager.removeUpdates(it)
        }
    }

    companion object{
        @JvmField
        val SELECT_TYPE: String = StringDecoder.decode("", "")

        /**
         * The caller must have registered the launcher; the result comes back through the
         * launcher's callback. selectType is stored under the decoded key that the selectType
         * property reads.
         */
        fun start(activity: Activity,selectType:Int,launcher:ActivityResultLauncher<Intent>){
             val intent=Intent(activity,TrainInquiryLocationActivity::class.java).apply {
                 putExtra(StringDecoder.decode("", ""),selectType)
             }
            launcher.launch(intent)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
         // Hardware back is routed through backIcon's click, so it takes the same path as the
         // on-screen back icon. Returning true stops the default handling.
         if(keyCode== KeyEvent.KEYCODE_BACK){
             mViewBind?.backIcon?.performClick()
             return true
         }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * province is unused. The stored city is what a later tap on the location text returns.
     */
    fun setAddress(province: String?, city: String) {
          this.cityName=city
          mViewBind.locationCityText.setText(city.toString())
    }

     fun setOrientation(){
         // Without permission, a description dialog stays up while the system request runs. A
         // grant dismisses it and starts location. A denial dismisses it, and when isAll is true
         // it opens the app market through StoreLauncher. If permission is already granted,
         // location starts directly.
         if (!Permissions.isGranted(this,
                 arrayOf(
                     StringDecoder.decode("", ""),
                     StringDecoder.decode("", "")
                 ))
         ){
             permissionDialog=PermissionDescriptionDialog(this,
                  arrayListOf(1)
                  )
             permissionDialog?.show()
             Permissions.with(this)
                 .permission(arrayOf(StringDecoder.decode("", ""),
                     StringDecoder.decode("", "")))
                 .request(object : PermissionCallback {
                     override fun onGranted(grantedList: MutableList<String>, isAll: Boolean) {
                       permissionDialog?.dismiss()
                       requestLocation()
                     }

                     override fun onDenied(grantedList: MutableList<String>, isAll: Boolean) {
                         permissionDialog?.dismiss()
                         if(isAll){
                             StoreLauncher.openAppMarket(this@TrainInquiryLocationActivity)
                         }
                     }

                 })
         }else{
             requestLocation()
         }
     }
}
