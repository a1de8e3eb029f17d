/*
 * Shows a daily weather forecast list, one cell per FifteenDayWeatherItem with icon, weather name,
 * date label and low and high temperatures. setData replaces the items and redraws them.
 * onBindViewHolder reads each item's morning fields, maps the weather index through WeatherHelper
 * and builds the date label with formatDate. Clicks are throttled by clickNoRepeat and forwarded
 * to the listener set with setListener.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.FifteenDayWeatherItem
import amva.vltn.hcgtlttx.ui.widget.WeatherHelper
import util.text.codec.StringDecoder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.peltenia.video.databinding.ItemRecycleInquiryWeatherListBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * When a caller passes its own mutable list, setData clears and refills that same list object.
 */
class TrainInquiryWeatherListAdapter(
    private val context: Context,
    private val items: MutableList<FifteenDayWeatherItem> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnWeatherClickListener {
        fun onWeatherItemClick(position: Int, item: FifteenDayWeatherItem, holder: Holder)
    }

    private var listener: OnWeatherClickListener? = null

    fun getListener(): OnWeatherClickListener? {
        return listener
    }

    fun setListener(listener: OnWeatherClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemRecycleInquiryWeatherListBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val h = holder as Holder
        val temp = item.temperatureAm?.toInt()?.toString() ?: StringDecoder.decode("", "")
        val weatherName = WeatherHelper.instance.getWeatherName(item.weatherIndexAm?.toInt())
        val windDirection = item.windDirectionAm
        val humidity = item.humidity

        // A missing weather index falls back to 0, so an icon resource is always requested.
        val weatherIconRes = WeatherHelper.instance.getWeatherIconRes(item.weatherIndexAm?.toInt() ?: 0)

        val maxTemp: String? = item.temperatureAm?.toInt()?.toString() // 高温使用 temperature_am
        val minTemp: String? = item.temperatureMinAm?.toInt()?.toString()

        val dateString = item.forecastTime
        val formattedDate = formatDate(dateString)
        val millis = dateString?.let { DateUtils2.parseToMillis(it, StringDecoder.decode("", "")) }

        h.binding.ivWeather.setImageResource(weatherIconRes)
        h.binding.tvDate.setText(formattedDate.toString())
        h.binding.tvWeather.setText(weatherName)
        h.binding.tvLowTemp.setText(minTemp + StringDecoder.decode("", ""))
        h.binding.tvHighTemp.setText(maxTemp + StringDecoder.decode("", ""))

        // clickNoRepeat 防止重复点击
        h.itemView.clickNoRepeat {
            // The listener is read through getListener when the click happens, not when the cell
            // is bound.
            getListener()?.onWeatherItemClick(position, item, h)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the new items into the backing list, then redraws every cell.
     */
    fun setData(newItems: List<FifteenDayWeatherItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Returns an empty string for null or blank input. Otherwise it parses the time and compares
     * its todayFormat text with today's and tomorrow's. A match with today gets one decoded
     * prefix, a match with tomorrow gets another, and any other date gets the dateFormat text, a
     * line break and the todayFormat text.
     */
    fun formatDate(forecastTime: String?): String? {
        if (forecastTime.isNullOrBlank()) {
            return ""
        }


        // 定义日期格式化
        val inputFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault())
        // Text that does not match the input pattern makes parse throw ParseException, which this
        // method does not catch.
        val date = inputFormat.parse(forecastTime) ?: return StringDecoder.decode("", "")

        // 获取当前日期和明天日期
        val calendar = Calendar.getInstance()
        val currentDate = calendar.time
        // add rolls over month and year ends, so 31 December becomes 1 January of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrow = calendar.time

        // 判断日期类型并格式化输出
        val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)
        val todayFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault())



        // Dates are compared as formatted text, so only the fields in todayFormat's pattern decide
        // a match.
        return if (todayFormat.format(date) == todayFormat.format(currentDate)) {
            StringDecoder.decode("", "")+todayFormat.format(date)
        } else if (todayFormat.format(date) == todayFormat.format(tomorrow)) {
            StringDecoder.decode("", "")+todayFormat.format(date)
        } else {
            dateFormat.format(date) +"\n"+ todayFormat.format(date)
        }

    }


    /**
     * Keeps the view binding so onBindViewHolder reaches views without lookups.
     */
    inner class Holder(val binding: ItemRecycleInquiryWeatherListBinding) : RecyclerView.ViewHolder(binding.root)
}
