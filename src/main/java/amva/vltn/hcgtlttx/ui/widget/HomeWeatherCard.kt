/*
 * Compound view that inflates a weather card layout into itself and fills its text and icon views
 * from a CurrentWeatherItem. bindWeather converts the raw item fields, looks up the condition name
 * and icon through WeatherHelper, and stamps the current date through DateUtils2. setTitle only
 * touches the city line, so it and bindWeather can be called in any order after construction.
 */
package amva.vltn.hcgtlttx.ui.widget

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.CurrentWeatherItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.LayoutHomeWeatherCardBinding
import util.text.codec.StringDecoder

class HomeWeatherCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned first thing in init, so setTitle and bindWeather can always use it without an
     * initialization check.
     */
    lateinit var binding: LayoutHomeWeatherCardBinding

    init {
        binding = LayoutHomeWeatherCardBinding.inflate(LayoutInflater.from(context), this, true)

        // 读取自定义属性
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.EmptyView, defStyle, 0)
            typedArray.recycle()
        }
    }

    fun setTitle(title: String) {
        binding.tvLocationCity.text = "$title${StringDecoder.decode("", "")}"
    }

    fun bindWeather(item: CurrentWeatherItem) {
        // The temperature text is parsed as a double and truncated toward zero, so "23.7" shows as
        // 23 and "-0.5" as 0. A null or unparsable value falls back to the decoded default text.
        val weatherTextDesc = item.temperature?.toDoubleOrNull()?.toInt()?.toString() ?: StringDecoder.decode("", "")

        val weatherTextStr = WeatherHelper.instance.getWeatherName(item.weatherIndex?.toInt())
        val windDirectionTxt = item.windDirection
        val humidityTxt = item.humidity
        val uviTxt = item.uvi
        // A null weather index becomes 0 for the icon lookup, while getWeatherName above receives
        // the null itself.
        val weatherCodeIcon = WeatherHelper.instance.getWeatherIconRes(item.weatherIndex?.toInt() ?: 0)

        binding.tvWeather.text = "$weatherTextStr"
        binding.ivWeather.setImageResource(weatherCodeIcon)
        binding.tvMoisture.text = humidityTxt.toString()
        binding.tvTemp.text = "${weatherTextDesc}${StringDecoder.decode("", "")}"
        binding.tvWind.text = windDirectionTxt.toString()
        binding.tvUv.text = uviTxt.toString()

        val dateUtils = DateUtils2
        // The date reflects the moment bindWeather runs, not any time carried by the item.
        binding.tvDate.text = "${StringDecoder.decode("", "")}${dateUtils.reformatDate(dateUtils.formatNow(), StringDecoder.decode("", ""))}"
    }


}
