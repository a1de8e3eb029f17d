/*
 * Loads level-1 cities from the city DAO once, caches them, groups them into buckets by initial
 * letter, and publishes hot cities, letters and search results through LiveData. fetchCityData
 * loads and groups on Dispatchers.Default, then switches to Main to publish the letters and run
 * its callback. The two search methods read the cached cities and cityIndex; when these are empty,
 * they call fetchCityData and answer in its callback. cities and cityIndex are plain vars that are
 * written on a background dispatcher and read on Main.
 */
package weather.forecast.client.viewmodel

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.ext.TextFileUtils
import app.core.data.dao.CityBean
import app.core.data.dao.CleanCityDatabase
import client.mobile.core.utils.InitialLetterHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.yoyo.common.utils.YLog
import util.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TrainInquiryLocationViewModel : BaseViewModel() {

    companion object {
        private val TAG = TrainInquiryLocationViewModel::class.java.simpleName


    }

    /**
     * Lazily resolved; if getInstance returns null, the safe-call chain in fetchCityData yields an
     * empty list.
     */
    val dao by lazy {
        CleanCityDatabase.getInstance(AppApplication.appContext())?.cityDao()
    }

    /**
     * Acts as the loaded flag: once it is non-empty, fetchCityData skips the database and only
     * runs its callback.
     */
    var   cities: List<CityBean?>  = ArrayList()
    /**
     * Bucket lists are replaced on each insert rather than mutated in place.
     */
    var   cityIndex: MutableMap<String, List<CityBean?>> = mutableMapOf()

    /**
     * Sets LiveData.value, so it must run on the main thread; buckets with no cities are dropped,
     * so letters lists only buckets that hold at least one city.
     */
    private fun updateLetters() {
        // 只保留有城市的分类
        val mFilteredIndex = mutableMapOf<String, List<CityBean?>>()
        cityIndex.forEach { (key, value) ->
            if (value.isNotEmpty()) {
                mFilteredIndex[key] = value
            }
        }

        // One decoded key is filtered out here, so that bucket never appears in letters even when
        // it holds cities.
        val mLetters = mFilteredIndex.keys.toList().filterNot { it == StringDecoder.a("","") }
        letters.value = mLetters
        YLog.i(TAG, StringDecoder.a("","") + mLetters.joinToString())
    }

    private val hotCities = MutableLiveData<List<String>>()
    private val letters = MutableLiveData<List<String>>()
    private val searchResults = MutableLiveData<List<CityBean?>>()




    fun loadHotCities() {
        // Publishes a fixed list of nine entries without touching the database.
        hotCities.value = listOf(StringDecoder.a("",""), StringDecoder.a("",""), StringDecoder.a("",""), StringDecoder.a("",""), StringDecoder.a("",""), StringDecoder.a("",""), StringDecoder.a("",""), StringDecoder.a("",""), StringDecoder.a("",""))
    }


    fun fetchCityData(finish: () -> Unit = {}) {
        viewModelScope.launch(Dispatchers.Default) {
            // An empty cached list, for example after a failed or empty query, makes every later
            // call query the database again.
            if(TextFileUtils.isNotEmptyList(cities)) {
                YLog.e(TAG, StringDecoder.a("", "") + cities)
              withContext(Dispatchers.Main){
                  finish.invoke()
              }


                return@launch
            }
            cities = try {
                // Only cityLevel 1 is kept; a null city or a null level counts as 0 and is
                // dropped.
                dao?.getMList()?.filter { (it?.cityLevel ?: 0) == 1 }?.toMutableList() ?: mutableListOf()
            } catch (e: Exception) {
                YLog.e(TAG,StringDecoder.a("","") + "${e.message}", e)
                // A failure leaves cities empty, so the next call retries the query.
                mutableListOf()
            }
            YLog.e(TAG, StringDecoder.a("", "") + cities)

            // 初始化 cityIndex，确保A-Z字母全部存在
            cityIndex = mutableMapOf<String, List<CityBean?>>().apply {
                // 预初始化A-Z字母
                for (c in 'A'..'Z') {
                    this[c.toString()] = emptyList()
                }
                // 特殊处理非字母分类
                this[StringDecoder.a("","")] = emptyList()
            }

            // 按字母分组城市
            cities.forEach { city ->
                val mFirstChar = city?.name?.let { InitialLetterHelper.getInitialLetter(it) } ?: '#'
                YLog.i(TAG, StringDecoder.a("","") + city?.name+ StringDecoder.a("","") + mFirstChar)

                // For example, an initial 'B' goes to key "B"; any other character, including the
                // '#' fallback used for a null name, goes to the special bucket.
                when {
                    // 处理A-Z字母（持有字符，需要转换为String）
                    mFirstChar in 'A'..'Z' -> {
                        val mKey = mFirstChar.toString()
                        // 创建可变副本
                        val mCurrentList = cityIndex[mKey]?.toMutableList() ?: mutableListOf()
                        city?.let { mCurrentList.add(it) }
                        cityIndex[mKey] = mCurrentList
                    }
                    // 处理非字母分类（#）
                    else -> {
                        val mSpecialKey = StringDecoder.a("","")
                        val mCurrentList = cityIndex[mSpecialKey]?.toMutableList() ?: mutableListOf()
                        city?.let { mCurrentList.add(it) }
                        cityIndex[mSpecialKey] = mCurrentList
                    }
                }
            }

            YLog.e(TAG, StringDecoder.a("","") + cityIndex)
            // LiveData values must be set on Main; finish runs only after the letters have been
            // published.
            withContext(Dispatchers.Main) {
                updateLetters()
                finish.invoke()
            }
        }



    }

    fun getHotCities(): LiveData<List<String>> = hotCities
    fun getLetters(): LiveData<List<String>> = letters
    fun getSearchResults(): LiveData<List<CityBean?>> = searchResults

    /**
     * A blank keyword returns every city; otherwise the match is a case-insensitive substring, so
     * "an" matches "Anshan". When nothing is loaded, it fetches first and filters in the callback,
     * and leaves searchResults unchanged if cities is still empty.
     */
    fun searchByKeyword(keyword: String) {
        YLog.e(TAG, StringDecoder.a("","") + keyword)
        if(TextFileUtils.isNotEmptyList(cities)){
            if (keyword.isBlank()) {
                YLog.e(TAG, StringDecoder.a("","") + cities)
                searchResults.value = cities.toMutableList()
                return
            }
            searchResults.value = cities.filter { it?.name?.contains(keyword, ignoreCase = true) == true }.toMutableList()
        }else {
            fetchCityData {

                if(TextFileUtils.isNotEmptyList(cities)){
                    if (keyword.isBlank()) {
                        YLog.e(TAG, StringDecoder.a("","") + cities)
                        searchResults.value = cities.toMutableList()
                        return@fetchCityData
                    }
                    searchResults.value =
                        cities.filter { it?.name?.contains(keyword, ignoreCase = true) == true }.toMutableList()
                }
        }
        }


    }

    /**
     * After any fetch, the index holds the A–Z keys even with no cities, so a letter such as "A"
     * returns an empty list, while a key that is absent, such as lowercase "a", falls through to
     * fetchCityData.
     */
    fun searchByLetter(letter: String) {
        if(cityIndex.isNotEmpty()){
            val letters = cityIndex[letter]
            if(letters != null){
                searchResults.value = letters
                return
            }

        }
        // The callback looks the key up again and leaves searchResults unchanged if it is still
        // absent.
        fetchCityData {

            if(cityIndex.isNotEmpty()){
                val letters = cityIndex[letter]
                if(letters != null){
                    searchResults.value = letters
                }

            }

        }


    }
}
