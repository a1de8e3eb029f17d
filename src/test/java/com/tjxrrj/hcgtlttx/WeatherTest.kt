package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.CityManagerBean
import amva.vltn.hcgtlttx.ui.widget.HomeWeatherCard
import amva.vltn.traininquiry.ui.activity.SiteQueryHomeActivity
import amva.vltn.traininquiry.ui.activity.SubwayMapActivity
import amva.vltn.traininquiry.ui.activity.SubwayStationSelectActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryCityManagerActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryLocationActivity
import amva.vltn.traininquiry.ui.fragment.SubwayMapFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryWeatherFragment
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.video.tools.ui.dialog.PermissionDescriptionDialog
import client.mobile.core.utils.InitialLetterHelper
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.AppServer
import weather.forecast.client.viewmodel.WeatherViewModel

/** The city picker, the weather city manager, the 15-day weather, the subway map. */
@RunWith(AppTestRunner::class)
class WeatherTest {
    @Before
    fun providers() = AppHost.startProviders()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun saveCities(vararg cities: CityManagerBean) = TrainInquiryRecordViewModel().saveCityManagers(cities.toList())

    private fun RecyclerView.rowTexts(): List<String> {
        AppHost.idleUntil(1000) { false }
        return (0 until childCount).map { AppHost.texts(getChildAt(it)).joinToString(" ") }
    }

    /** The from field's picker lists the hot cities, switches to its search panel and back, picks a hot city, locates. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickerShowsHotCitiesAndItsSearchPanel() {
        val picker = AppHost.start<TrainInquiryLocationActivity>(Intent(app, TrainInquiryLocationActivity::class.java))
        AppHost.show(picker)
        assertEquals(9, picker.findViewById<RecyclerView>(R.id.rv_hot_city).adapter!!.itemCount)
        AppHost.tap(picker.findViewById(R.id.cl_search))
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.ll_search_city).visibility)
        assertEquals(View.GONE, picker.findViewById<View>(R.id.nsv_content).visibility)
        AppHost.tap(picker.findViewById(R.id.tv_cancel))
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.nsv_content).visibility)
        // A hot city's name is hidden (""), and the pick strips a hidden suffix from it (TrainInquiryLocationActivity.kt:217).
        val hot = picker.findViewById<RecyclerView>(R.id.rv_hot_city).also { it.rowTexts() }
        val stop = runCatching { AppHost.tap(hot.getChildAt(0)) }.exceptionOrNull()
        assertTrue(stop is StringIndexOutOfBoundsException && stop.stackTrace.any { it.methodName == "stripSuffix" })
        // "Use my location" shows the permission notice, then asks for permissions whose names are hidden (TrainInquiryLocationActivity.kt:409).
        val ask = runCatching { AppHost.tap(picker.findViewById(R.id.tv_location_city)) }.exceptionOrNull()
        assertTrue(ask is IllegalArgumentException && ask.stackTrace.any { it.methodName == "requestPermissions" })
        assertTrue(AppHost.shownDialogs().any { it is PermissionDescriptionDialog })
        AppHost.tap(picker.findViewById(R.id.iv_back))
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }

    /** The A–Z index key of a city: pinyin initial of a Chinese name (first reading), else the first character. */
    @Test
    fun initialLetters() {
        assertEquals('H', InitialLetterHelper.getInitialLetter("杭州"))
        assertEquals('Z', InitialLetterHelper.getInitialLetter("重庆"))
        assertEquals('A', InitialLetterHelper.getInitialLetter("anshan"))
        assertEquals('1', InitialLetterHelper.getInitialLetter("1号线"))
        assertEquals('#', InitialLetterHelper.getInitialLetter(""))
        assertEquals('#', InitialLetterHelper.getInitialLetter(null))
    }

    /** The 15-day list's date: month and day, from the caller's pattern (the chart's colours are hidden: TempChart.kt:70). */
    @Test
    fun monthDayFormatting() {
        assertEquals("35", DateUtils2.toMonthDay("2026-03-05", "yyyy-MM-dd"))
        assertEquals("", DateUtils2.toMonthDay(null, "yyyy-MM-dd"))
        assertEquals("", DateUtils2.toMonthDay("tomorrow", "yyyy-MM-dd"))
    }

    /** The weather city manager lists the saved cities, deletes one, offers to add, and hands a chosen city back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cityManagerListsDeletesAddsAndChooses() {
        saveCities(CityManagerBean("杭州", "101210101"), CityManagerBean("北京", "101010100"))
        val manager = AppHost.start<TrainInquiryCityManagerActivity>(Intent(app, TrainInquiryCityManagerActivity::class.java))
        AppHost.show(manager)
        val list = manager.findViewById<RecyclerView>(R.id.rv_add_city)
        assertEquals(listOf("杭州", "北京"), list.rowTexts())
        AppHost.tap(list.getChildAt(0).findViewById(R.id.iv_del))
        assertEquals(listOf("北京"), list.rowTexts())
        assertEquals(listOf("北京"), TrainInquiryRecordViewModel().getCityManagers()!!.map { it.city })
        AppHost.tap(manager.findViewById(R.id.tv_add))
        assertEquals(TrainInquiryLocationActivity::class.java.name, shadowOf(manager).nextStartedActivityForResult.intent.component!!.className)
        AppHost.tap(list.getChildAt(0))
        assertTrue(manager.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(manager).resultCode)
        // The name handed back loses its last character to a hidden trailing separator (TrainInquiryCityManagerActivity.kt:118).
        assertEquals("北", shadowOf(manager).resultIntent.getStringExtra(""))
    }

    /** With no saved city the manager shows its empty view. */
    @Test
    fun cityManagerWithoutCitiesShowsTheEmptyView() {
        val manager = AppHost.start<TrainInquiryCityManagerActivity>(Intent(app, TrainInquiryCityManagerActivity::class.java))
        assertEquals(View.VISIBLE, manager.findViewById<View>(R.id.empty).visibility)
        assertEquals(View.GONE, manager.findViewById<View>(R.id.ll_record).visibility)
    }

    /**
     * The weather screen asks the server for the saved city's 15 days; the body the app sends names no station
     * (its key is hidden, and a later entry under the same blank key overwrites it: HttpRequestManger.kt:495-500),
     * so the server answers an error and the list stays hidden (its rows' date pattern is hidden too:
     * TrainInquiryWeatherListAdapter.kt:94).
     */
    @Test
    fun weatherScreenAsksTheServerForTheSavedCity() {
        AppHost.startServer()
        saveCities(CityManagerBean("杭州", "101210101"))
        val screen = AppHost.start<FragmentActivity>(Intent(app, SiteQueryHomeActivity::class.java))
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<TrainInquiryWeatherFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppHost.idleUntil(10000) { AppServer.count("query15d") > 0 })
        AppHost.idleUntil(1000) { false }
        assertTrue(AppHost.texts(fragment.requireView()).contains("杭州"))
        assertEquals(View.GONE, list.visibility)
        // Switching city: the city's name opens the city manager (its pick then stops in the city → station lookup on
        // the hidden table of WeatherCityDatabase_Impl.java:106-107).
        AppHost.tap(fragment.requireView().findViewById(R.id.tv_location_city))
        assertEquals(TrainInquiryCityManagerActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
    }

    /** Today's weather the server computes for the card's station, as the home card binds it, and its day cache. */
    @Test
    fun homeCardShowsTodaysWeatherForItsStation() {
        AppHost.startServer()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val card = HomeWeatherCard(host)
        host.setContentView(card)
        val weather = WeatherViewModel()
        weather.currentWeatherData.observeForever { it?.weatherInfos?.firstOrNull()?.details?.firstOrNull()?.let(card::bindWeather) }
        var cached: Boolean? = null
        weather.fetchCurrentWeather("101210101", { cached = it }, null)
        assertTrue(AppHost.idleUntil(10000) { cached != null })
        val info = weather.currentWeatherData.value!!.weatherInfos!![0]
        val today = info.details!![0]
        assertEquals("杭州", info.cityCn)
        assertEquals(today.temperature, card.binding.tvTemp.text.toString())
        assertEquals(today.humidity, card.binding.tvMoisture.text.toString())
        assertEquals(today.windDirection, card.binding.tvWind.text.toString())
        assertEquals(today.uvi, card.binding.tvUv.text.toString())
        // The day's cache keeps its time and its answer under one key (their prefixes are hidden: WeatherViewModel.kt:152,
        // 167-168); the answer overwrites the time, so the next call asks the server again instead of the cache.
        val calls = AppServer.count("queryCurrent")
        cached = null
        weather.fetchCurrentWeather("101210101", { cached = it }, null)
        assertTrue(AppHost.idleUntil(10000) { cached != null })
        assertEquals(false, cached)
        assertTrue(AppServer.count("queryCurrent") > calls)
    }

    /** The subway screen takes the page's station names, and its start field opens the station picker (empty). */
    @Test
    fun subwayScreenOpensTheStationPicker() {
        SubwayMapActivity.start(app)
        val screen = AppHost.start<FragmentActivity>(shadowOf(app).nextStartedActivity)
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<SubwayMapFragment>().single()
        SubwayMapFragment.JsBridge(fragment).onStationNamesReceived("[{\"name\":\"龙翔桥\"},{\"name\":\"武林广场\"}]")
        assertEquals(listOf("龙翔桥", "武林广场"), fragment.stationList.map { it.name })
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.ll_bottom).visibility)
        AppHost.tap(fragment.requireView().findViewById(R.id.tv_search_start))
        val picker = AppHost.follow<SubwayStationSelectActivity>(screen)!!
        // The stations and the field's type share one hidden extra key: the type overwrites the stations, so the
        // picker lists none to hand back (SubwayStationSelectActivity.kt:43-44).
        assertEquals(0, picker.findViewById<RecyclerView>(R.id.rv_station).adapter!!.itemCount)
        AppHost.tap(picker.findViewById(R.id.iv_back))
        assertTrue(picker.isFinishing)
    }
}
