/*
 * Binds a list of daily forecast items into RecyclerView rows. Each row shows the date, morning
 * and afternoon weather with icons, max and min temperatures, wind level and direction, a day
 * label, an AQI badge and one segment of a temperature chart. Callers supply rows through setItems
 * and a shared chart scale through setTemperatureRange, and both calls rebind every row.
 * onBindViewHolder reads the item at a position together with its neighbours, so the chart can
 * join adjacent days. Taps go to the one registered OnItemClickListener with the position, item
 * and holder.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.FifteenDayWeatherItem
import amva.vltn.hcgtlttx.ui.holder.FifteenWeatherHolder
import amva.vltn.hcgtlttx.ui.widget.WeatherHelper
import client.mobile.core.utils.AqiHelper
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import util.text.codec.StringDecoder

/**
 * Adapter for the 15-day forecast list.
 */
class FifteemWeatherAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG: String = StringDecoder.decode("649d7b64e73045a986ea508feedb9b3c","308e1f8d4280098888f3bf719257a61e")
    }

    /**
     * Only one listener is kept, and setting a new one replaces it. Until setListener is called it
     * is null, so taps do nothing.
     */
    private var listener: OnItemClickListener? = null
    /**
     * setItems copies elements into this list instead of storing the caller's list, so the adapter
     * owns its rows.
     */
    private var items: ArrayList<FifteenDayWeatherItem> = ArrayList()
    /**
     * A null argument is ignored and the current rows stay. An empty list clears every row.
     */
    fun setItems(items: ArrayList<FifteenDayWeatherItem>?) {
        if (items != null) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }
    override fun getItemCount(): Int {
       return items.size
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Both values are passed unchanged to every row's chart. They stay 0 and 0 until
     * setTemperatureRange is called.
     */
    private var tempMin:Int = 0
    private var tempMax:Int = 0
    /**
     * Call this after the extremes over the item list are known. notifyDataSetChanged redraws
     * every chart with the new scale.
     */
    fun setTemperatureRange(min: Int,max: Int){
        tempMin = min
        tempMax = max
        notifyDataSetChanged()
    }

    /**
     * The whole bind sits inside an outer try. Any failure only prints the stack trace, which can
     * leave a row partly bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (items.size <= 0) return
            // The cast holds because onCreateViewHolder only creates FifteenWeatherHolder.
            val holder = holder as FifteenWeatherHolder
            val data = items[position]
            holder.dateText?.text =
                DateUtils2
                    .toMonthDay(data.forecastTime, StringDecoder.decode("", "")).toString()

            // If the morning text contains the decoded substring, only that substring is shown.
            // Otherwise the full text is shown, and a null weatherAm appears as "null" through
            // toString.
            if (data.weatherAm?.contains(StringDecoder.decode("af1c85ae029342178e952ccf5d75792e","862f02b89e22472ecdff9f24935f1465")) == true)
                holder.weekDayAmText?.text = StringDecoder.decode("af1c85ae029342178e952ccf5d75792e","862f02b89e22472ecdff9f24935f1465")
            else
                holder.weekDayAmText?.text = data.weatherAm.toString()

            // A null index falls back to 0. If the index conversion or the icon lookup throws, the
            // sunny icon is shown instead.
            try {
                holder.iconAm
                    ?.setImageResource(WeatherHelper.instance
                        .getWeatherIconRes(data.weatherIndexAm?.toInt() ?: 0))
            }catch (e:Exception){
                e.printStackTrace()
                holder.iconAm?.setImageResource(R.drawable.ic_sunny_weather_type)
            }


            // A null temperature is concatenated as "null", so the view reads "null℃".
            holder.maxTemp?.text = "" +data.maxTemperature?.toInt()+"℃"
            holder.minTemp?.text = "" +data.minTemperature?.toInt()+"℃"
            try {
                holder.iconPm
                    ?.setImageResource(WeatherHelper.instance
                        .getWeatherIconRes(data.weatherIndexPm?.toInt() ?: 0))
            }catch (e:Exception){
                e.printStackTrace()
                holder.iconPm?.setImageResource(R.drawable.ic_sunny_weather_type)
            }


            if (data.weatherPm?.contains(StringDecoder.decode("b75453310e5c49e5bd16b4fc1b75f578","21e06f46774904f2ec11a89e0777cba4")) == true)
                holder.weekDayPmText?.text = StringDecoder.decode("b75453310e5c49e5bd16b4fc1b75f578","21e06f46774904f2ec11a89e0777cba4")
            else
                holder.weekDayPmText?.text = data.weatherPm.toString()

            // When windSpeedAm is null, the text is not touched, so a recycled holder keeps its
            // previous row's wind level.
            data.windSpeedAm?.let {
                holder.windSpeedText?.text  = "" + WeatherHelper.instance
                    .getWindSpeedLevel(it.toDouble())
            }
            // This default is shown when windDirectionPm is null or the direction lookup throws.
            var directionStr = StringDecoder.decode("840c6e8ea35e49ad9b9b2358e94991d2","43ed96b1643c9ad9eecd1f44e30d1c30")
            try {
                data.windDirectionPm?.let {
                    directionStr = WeatherHelper.instance.getWindDirection(it)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            holder.windDirectionText?.text = directionStr
            // The first row gets one colour and every other row another. Both branches set all
            // eight text views, so a recycled holder never keeps the colour of its old position.
            if (position == 0) {
                val firstTextColor = Color.parseColor(StringDecoder.decode("", ""))
                holder.weekText?.setTextColor(firstTextColor)
                holder.weekDayAmText?.setTextColor(firstTextColor)
                holder.maxTemp?.setTextColor(firstTextColor)
                holder.minTemp?.setTextColor(firstTextColor)
                holder.weekDayPmText?.setTextColor(firstTextColor)
                holder.windDirectionText?.setTextColor(firstTextColor)
                holder.dateText?.setTextColor(firstTextColor)
                holder.windSpeedText?.setTextColor(firstTextColor)
            } else {
                val selectTextColor = Color.parseColor(StringDecoder.decode("93819491a373425e8da4a0b09b582bc7","9b6a28b8bfd7b50d58d8adb8b10a9024"))
                holder.weekText?.setTextColor(selectTextColor)
                holder.weekDayAmText?.setTextColor(selectTextColor)
                holder.maxTemp?.setTextColor(selectTextColor)
                holder.minTemp?.setTextColor(selectTextColor)
                holder.weekDayPmText?.setTextColor(selectTextColor)
                holder.windDirectionText?.setTextColor(selectTextColor)
                holder.dateText?.setTextColor(selectTextColor)
                holder.windSpeedText?.setTextColor(selectTextColor)
            }

            // Positions 0 to 3 get fixed decoded labels. From position 4 on, the label comes from
            // weekIndex, and a null weekIndex leaves the old text in place.
            if (position < 4){
                holder.weekText?.text =  when(position){
                    0 -> StringDecoder.decode("d8dfdf580bad49db822d42f8fb019db6","12459f37fba4c57ac7c0c5e9f526a827")
                    1 -> StringDecoder.decode("cf5706ac20404a3cb6dc5e4538a914a1","6038c4a02157a57c4968b380f145f4dc")
                    2 -> StringDecoder.decode("dedc4a2278ae460b9dd4118fc7322662","5e25d119b5115bc633121d2db0cadfd0")
                    3 -> StringDecoder.decode("45d86ce2505849dc8880a6274b310f09","10ff340a85a666daa03921255c0cb4ac")
                    else -> ""
                }
            }else{
                data.weekIndex?.let {
                    holder.weekText?.text = WeatherHelper.instance.getWindPowerLevel(it.toInt())
                }
            }

            // The badge uses the max AQI, with text from describeAqiLevel and a colour string from
            // describeAqi passed to Color.parseColor. An unparsable colour throws, and the catch
            // below keeps the rest of the bind going. Null AQI data leaves the badge unchanged.
            try {
                data.airQuality7DayAQI?.let {
                    it.max?.let { max ->
                        holder.aqiText?.text = AqiHelper.instance.describeAqiLevel(max.toInt()).toString()
                        val color = AqiHelper.instance.describeAqi(max.toInt())
                        holder.aqiText?.shapeDrawableBuilder?.setSolidColor(Color.parseColor(color))?.intoBackground()
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            // Neighbours are null at the ends. For example, with 15 items, position 0 gets no
            // previous item, and position 14 gets item 13 as previous and null as next.
            var lastData: FifteenDayWeatherItem? = null
            if (position > 0)
                lastData = items[position - 1]
            var nextData: FifteenDayWeatherItem? = null
            if (position < items.size - 1)
                nextData = items[position + 1]

            YLog.i(TAG,StringDecoder.decode("e76aaa91c31f49a29d74fff41b3b2931","ef88108a622a04cc57b46b3a1b3ae62e")+position
                    +StringDecoder.decode("bc9d5c8c8ce8427abc518c202b3f2e10","28653be3854683d16588823c91151824")+lastData?.maxTemperature?.toInt()
                    +StringDecoder.decode("d007f53ca523470ba74e73d1ab84e796","e1aa5569f49d38315e50dfa9e2b4309f")+data.maxTemperature?.toInt()
                    +StringDecoder.decode("74bf5d04affa4e8d86b382448de83a56","62390c2e199ace3339c49303c9a20997")+nextData?.maxTemperature?.toInt())
            // The chart gets the shared range plus the previous, current and next items, so each
            // segment is drawn in relation to the days around it.
            holder.chart?.setData(tempMin,tempMax, lastData, data, nextData)

            // Only position 1 gets the selection drawable, whichever row was tapped.
            if (position == 1){
                holder.selectBg?.setImageResource(R.drawable.ic_weather_item_select_bg)
            }else{
                holder.selectBg?.setImageResource(Color.TRANSPARENT)
            }
            // The lambda captures position and data as they are at bind time. A rebind replaces it
            // when the holder is reused.
            holder.itemLayout?.setOnClickListener {
                listener?.onItemClick(position,data,holder)
            }

            // post runs after layout, when the item's height is known. Read earlier, the height
            // would not yet reflect this row's content.
            try {
                // match the selection background's height to the laid-out item
                holder.itemLayout?.post {
                    holder.itemLayout?.let { layout ->
                        val h = layout.height
                        holder.selectBg?.let { selectBg ->
                            val params = selectBg.layoutParams as ViewGroup.LayoutParams
                            params.height = h
                            selectBg.layoutParams = params
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * The row is inflated with attachToRoot false, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FifteenWeatherHolder(
            LayoutInflater.from(context).inflate(R.layout.item_15_day_weather, parent, false)
        )
    }
    /**
     * Receives the bound position, the item and the holder, so the receiver can change that row's
     * views directly.
     */
    interface OnItemClickListener{
        fun onItemClick(position: Int,item:FifteenDayWeatherItem,holder: FifteenWeatherHolder)
    }
}
