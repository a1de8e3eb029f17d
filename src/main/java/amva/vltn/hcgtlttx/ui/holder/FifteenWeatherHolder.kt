/*
 * Holds the views of one 15-day forecast row, looked up once when the holder is created so binding
 * doesn't repeat findViewById. Every reference is nullable, so a layout missing one of these ids
 * yields null here instead of failing.
 */
package amva.vltn.hcgtlttx.ui.holder

import amva.vltn.hcgtlttx.ui.widget.TempChart
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.tjxrrj.hcgtlttx.R

/** One day of the 15-day forecast (item_15_day_weather). */
class FifteenWeatherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val weekText: TextView? = itemView.findViewById(R.id.tv_day_title)
    val dateText: TextView? = itemView.findViewById(R.id.tv_date)
    /**
     * The Am fields bind the day (top) views; the Pm fields and minTemp bind the night or bottom
     * views.
     */
    val weekDayAmText: TextView? = itemView.findViewById(R.id.tv_day_desc)
    val iconAm: ImageView? = itemView.findViewById(R.id.img_day_weather_icon)
    val maxTemp: TextView? = itemView.findViewById(R.id.tv_day_tempe)
    val chart: TempChart? = itemView.findViewById(R.id.temp_chart_view)
    val minTemp: TextView? = itemView.findViewById(R.id.tv_night_tempe)
    val iconPm: ImageView? = itemView.findViewById(R.id.img_bototm_weather_icon)
    val weekDayPmText: TextView? = itemView.findViewById(R.id.tv_night_desc1)
    /**
     * windDirectionText is bound to the second night description view, not to a view of its own.
     */
    val windDirectionText: TextView? = itemView.findViewById(R.id.tv_night_desc2)
    val windSpeedText: TextView? = itemView.findViewById(R.id.tv_wind_grade)
    val aqiText: ShapeTextView? = itemView.findViewById(R.id.sp_aqi)
    val selectBg: ImageView? = itemView.findViewById(R.id.img_bg)
    val itemLayout: ShapeLinearLayout? = itemView.findViewById(R.id.ll_root)
}
