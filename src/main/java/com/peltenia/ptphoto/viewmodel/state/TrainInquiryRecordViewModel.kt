/*
 * Stores five kinds of record lists as JSON strings in KvStore, each under a key from
 * StringDecoder.decode. Getters read a string and deserialize it with Gson into a typed list, and
 * savers serialize a list back. Add methods read the current list, drop any entry that matches the
 * new bean on id, city or trainNo, insert the bean at index 0 and save, so the newest entry comes
 * first. Remove methods do the same filtering without inserting. Each call is a full
 * read-modify-write with no in-memory cache.
 */
package com.peltenia.ptphoto.viewmodel.state

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.CityManagerBean
import amva.vltn.hcgtlttx.data.InquiryRecordBean
import amva.vltn.hcgtlttx.data.InquirySiteRecordBean
import amva.vltn.hcgtlttx.data.TravelBillBean
import amva.vltn.hcgtlttx.data.TravelNoteBean
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toJson

class TrainInquiryRecordViewModel : BaseViewModel() {

    /**
     * 取得 出行账单记录
     */
    fun getTravelBills(): List<TravelBillBean>? {
        val str =  KvStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")) //获取本地缓存数据
        // The anonymous TypeToken subclass keeps the generic element type at runtime so Gson
        // builds TravelBillBean objects. The result is then cast unchecked, so a missing stored
        // string yields null rather than an empty list.
        val fromJson = GsonUtils.fromJson<Any?>(str, object : TypeToken<List<TravelBillBean>>(){}.type)
        return fromJson as List<TravelBillBean>?
    }

    /**
     * 取得 城市管理记录
     */
    fun getCityManagers(): List<CityManagerBean>? {
        val str =  KvStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")) //获取本地缓存数据
        val fromJson = GsonUtils.fromJson<Any?>(str, object : TypeToken<List<CityManagerBean>>(){}.type)
        return fromJson as List<CityManagerBean>?
    }

    /**
     * 取得 出行笔记记录
     */
    fun getTravelNotes(): List<TravelNoteBean>? {
        val str =  KvStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")) //获取本地缓存数据
        val fromJson = GsonUtils.fromJson<Any?>(str, object : TypeToken<List<TravelNoteBean>>(){}.type)
        return fromJson as List<TravelNoteBean>?
    }

    /**
     * 取得 检索记录
     */
    fun getInquiryRecords(): List<InquiryRecordBean>? {
        val str =  KvStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")) //获取本地缓存数据
        val fromJson = GsonUtils.fromJson<Any?>(str, object : TypeToken<List<InquiryRecordBean>>(){}.type)
        return fromJson as List<InquiryRecordBean>?
    }

    /**
     * 取得 站点检索记录
     */
    fun getInquirySiteRecords(): List<InquirySiteRecordBean>? {
        val str =  KvStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")) //获取本地缓存数据
        val fromJson = GsonUtils.fromJson<Any?>(str, object : TypeToken<List<InquirySiteRecordBean>>(){}.type)
        return fromJson as List<InquirySiteRecordBean>?
    }

    /**
     * 保存 出行账单记录
     */
    fun saveTravelBills(list: List<TravelBillBean>?) {
        // With list?.toJson(), a null list reaches putString as null instead of a JSON string.
        KvStore.putString(StringDecoder.decode("", ""), list?.toJson())
    }

    /**
     * 保存 城市管理记录
     */
    fun saveCityManagers(list: List<CityManagerBean>?) {
        KvStore.putString(StringDecoder.decode("", ""), list?.toJson())
    }

    /**
     * 保存 出行笔记记录
     */
    fun saveTravelNotes(list: List<TravelNoteBean>?) {
        KvStore.putString(StringDecoder.decode("", ""), list?.toJson())
    }

    /**
     * 保存 检索记录
     */
    fun saveInquiryRecords(list: MutableList<InquiryRecordBean>?) {
        KvStore.putString(StringDecoder.decode("", ""), list?.toJson())
    }

    /**
     * 保存 站点检索记录
     */
    fun saveInquirySiteRecords(list: MutableList<InquirySiteRecordBean>?) {
        KvStore.putString(StringDecoder.decode("", ""), list?.toJson())
    }

    /**
     * 添加 出行账单记录
     */
    fun addTravelBill(bean: TravelBillBean) {
        // Filtering out the same id before inserting turns a re-add into a move to the front:
        // stored [b, a] plus a new a gives [a, b]. If the read returned null, nothing is inserted
        // and null is saved.
        val travelBills = getTravelBills()?.filterNot { filter -> filter.id == bean.id }?.toMutableList()
        travelBills?.apply {
            add(0, bean)
        }
        saveTravelBills(travelBills)
    }

    /**
     * 添加 城市管理记录
     */
    fun addCityManager(bean: CityManagerBean) {
        // City records are unique by city rather than by id.
        val cityManagers = getCityManagers()?.filterNot { filter -> filter.city == bean.city }?.toMutableList()
        cityManagers?.apply {
            add(0, bean)
        }
        saveCityManagers(cityManagers)
    }

    /**
     * 添加 出行笔记记录
     */
    fun addTravelNote(bean: TravelNoteBean) {
        val travelNotes = getTravelNotes()?.filterNot { filter -> filter.id == bean.id }?.toMutableList()
        travelNotes?.apply {
            add(0, bean)
        }
        saveTravelNotes(travelNotes)
    }

    /**
     * 添加 检索记录
     */
    fun addInquiryRecord(startStation: String, endStation: String) {
        // The id is the two station names joined, so the same start and end pair always maps to
        // the same record.
        val bean = InquiryRecordBean(startStation + "" + endStation, startStation, endStation)
        // Only the three newest stored records survive before the duplicate filter, so the saved
        // list holds at most four. Stored [x, y, z, w] plus a new n gives [n, x, y, z], and if n
        // matches y it gives [n, x, z].
        val inquiryRecords = getInquiryRecords()?.take(3)?.filterNot { filter -> filter.id == bean.id }?.toMutableList()
        inquiryRecords?.apply {
            add(0, bean)
        }
        saveInquiryRecords(inquiryRecords)
    }

    /**
     * 添加 站点检索记录
     */
    fun addInquirySiteRecord(bean: InquirySiteRecordBean) {
        // Site records are unique by trainNo.
        val inquirySiteRecords = getInquirySiteRecords()?.filterNot { filter -> filter.trainNo == bean.trainNo }?.toMutableList()
        inquirySiteRecords?.apply {
            add(0, bean)
        }
        saveInquirySiteRecords(inquirySiteRecords)
    }

    /**
     * 删除 城市管理记录
     */
    fun removeCityManager(bean: CityManagerBean) {
        val cityManagers = getCityManagers()?.filterNot { filter -> filter.city == bean.city }?.toMutableList()
        // The null check skips the write when nothing could be read, whereas the add methods save
        // null in that case.
        if (cityManagers != null) {
            saveCityManagers(cityManagers)
        }
    }

    /**
     * 删除 出行笔记记录
     */
    fun removeTravelNote(bean: TravelNoteBean) {
        val travelNotes = getTravelNotes()?.filterNot { filter -> filter.id == bean.id }?.toMutableList()
        if (travelNotes != null) {
            saveTravelNotes(travelNotes)
        }
    }

    /**
     * 删除 站点检索记录
     */
    fun removeInquirySiteRecord(bean: InquirySiteRecordBean) {
        val inquirySiteRecords = getInquirySiteRecords()?.filterNot { filter -> filter.trainNo == bean.trainNo }?.toMutableList()
        if (inquirySiteRecords != null) {
            saveInquirySiteRecords(inquirySiteRecords)
        }
    }

    /**
     * 清除 检索记录
     */
    fun clearRecords() {
        // Writes an empty JSON list rather than null, so later reads return an empty list. Site
        // records are left untouched.
        val inquiryRecords = mutableListOf<InquiryRecordBean>()
        saveInquiryRecords(inquiryRecords)
    }

    companion object {
        private val TAG = TrainInquiryRecordViewModel::class.java.simpleName
    }
}
