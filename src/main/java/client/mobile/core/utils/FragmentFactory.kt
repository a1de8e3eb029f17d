/*
 * Chooses which home, weather and mine Fragment classes to create from SwitchConfig flags, so that
 * screen selection is kept in one place. Each method reads the flags when it is called, tests them
 * in a fixed order, and creates a new instance on every call. The home and weather methods use
 * different flag groups, so one configuration can get the default variant of one screen and an
 * alternate variant of another. No state is kept between calls.
 */
package client.mobile.core.utils

import amva.vltn.traininquiry.ui.fragment.TrainInquiryHome2Fragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHome3Fragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHome4Fragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHome5Fragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHome6Fragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHome7Fragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHomeFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryMineFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryMineHwFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryWeather2Fragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryWeatherFragment
import androidx.fragment.app.Fragment

object FragmentFactory {
    /**
     * Precedence is: Home7 for isFlagP on channel type 4, then isFlagN1, isFlagB0b and isFlagV for
     * Home2, Home3 and Home4, then the Home5 group, then the large Home6 group, and finally the
     * default TrainInquiryHomeFragment.
     */
    fun createHomeFragment(): Fragment {
        // isFlagP alone does not give Home7: with isFlagP true and a channel type other than 4,
        // and none of the earlier flags set, the when falls through to the Home6 list, which
        // contains isFlagP.
        return if (SwitchConfig.isFlagP() && SwitchConfig.getChannelType() == 4) {
            TrainInquiryHome7Fragment()
        } else {
            // when arms are checked in order and the first true arm wins, so a flag that appears
            // in an earlier arm takes priority; for example, isFlagV with isFlagY1 gives Home4,
            // even though isFlagY1 is in the Home6 list.
            when {
                SwitchConfig.isFlagN1() -> TrainInquiryHome2Fragment()
                SwitchConfig.isFlagB0b() -> TrainInquiryHome3Fragment()
                SwitchConfig.isFlagV() -> TrainInquiryHome4Fragment()
                // Any one of these four flags selects Home5, as long as isFlagN1, isFlagB0b and
                // isFlagV are all false.
                SwitchConfig.isFlagX0() ||
                        SwitchConfig.isFlagK1() ||
                        SwitchConfig.isFlagW() ||
                        SwitchConfig.isFlagI0() -> TrainInquiryHome5Fragment()
                
                // Short-circuit || stops at the first true flag, so order inside this list changes
                // only which flags are read, not the result; any listed flag selects Home6 unless
                // an earlier arm already matched.
                SwitchConfig.isFlagK0b() ||
                        SwitchConfig.isFlagJ() ||
                        SwitchConfig.isFlagY1() ||
                        SwitchConfig.isFlagJ0b() ||
                        SwitchConfig.isFlagO1() ||
                        SwitchConfig.isFlagN0() ||
                        SwitchConfig.isFlagG0() ||
                        SwitchConfig.isFlagK0() ||
                        SwitchConfig.isFlagV0() ||
                        SwitchConfig.isFlagW1() ||
                        SwitchConfig.isFlagF0() ||
                        SwitchConfig.isFlagJ0() ||
                        SwitchConfig.isFlagR1() ||
                        SwitchConfig.isFlagY() ||
                        SwitchConfig.isFlagP1() ||
                        SwitchConfig.isFlagT() ||
                        SwitchConfig.isFlagZ() ||
                        SwitchConfig.isFlagH0() ||
                        SwitchConfig.isFlagS() ||
                        SwitchConfig.isFlagR() ||
                        SwitchConfig.isFlagF() ||
                        SwitchConfig.isFlagH() ||
                        SwitchConfig.isFlagL() ||
                        SwitchConfig.isFlagU0() ||
                        SwitchConfig.isFlagM() ||
                        SwitchConfig.isFlagY0() ||
                        SwitchConfig.isFlagA() ||
                        SwitchConfig.isFlagC() ||
                        SwitchConfig.isEnabledByDefault() ||
                        SwitchConfig.isFlagQ() ||
                        SwitchConfig.isFlagA0() ||
                        SwitchConfig.isFlagX() ||
                        SwitchConfig.isFlagP() ||
                        SwitchConfig.isFlagO0() ||
                        SwitchConfig.isFlagD0() ||
                        SwitchConfig.isFlagU1() ||
                        SwitchConfig.isFlagI() ||
                        SwitchConfig.isFlagC0() ||
                        SwitchConfig.isFlagU1() ||
                        SwitchConfig.isFlagP0() ||
                        SwitchConfig.isFlagG1() ||
                        SwitchConfig.isFlagW0() ||
                        SwitchConfig.isFlagZ0() ||
                        SwitchConfig.isFlagB0() ||
                        SwitchConfig.isFlagD() ||
                        SwitchConfig.isFlagJ1() ||
                        SwitchConfig.isFlagI0b() ||
                        SwitchConfig.isFlagL0() ||
                        SwitchConfig.isFlagL1() ||
                        SwitchConfig.isFlagA0b() ||
                        SwitchConfig.isFlagU() ||
                        SwitchConfig.isFlagG() ||
                        SwitchConfig.isFlagK() ||
                        SwitchConfig.isFlagS1() ||
                        SwitchConfig.isFlagV1() ||
                        SwitchConfig.isFlagO() ||
                        SwitchConfig.isFlagE0() ||
                        SwitchConfig.isFlagG0b() ||
                        SwitchConfig.isFlagT1() ||
                        SwitchConfig.isFlagQ1() ||
                        SwitchConfig.isFlagH0b() ||
                        SwitchConfig.isFlagN() ||
                        SwitchConfig.isFlagF0b() ||
                        SwitchConfig.isFlagM0() ||
                        SwitchConfig.isFlagH0b() ->
                    TrainInquiryHome6Fragment()

                else -> TrainInquiryHomeFragment()
            }
        }
    }

    /**
     * isTab is passed unchanged to whichever newInstance is called. Any flag in this list selects
     * Weather2, otherwise the default weather fragment is used. This list is not the Home6 list:
     * isFlagK0b or isFlagY1 alone selects Home6 but the default weather fragment. isFlagO1 counts
     * here only together with isChannel1, while it selects Home6 on its own.
     */
    fun createWeatherFragment(isTab: Boolean = true): Fragment {
        return when {
            // Evaluation is short-circuit, so only the grouping matters; adding a flag here
            // without also adding it to createHomeFragment changes the weather screen alone.
            SwitchConfig.isFlagW1() ||
                    SwitchConfig.isFlagR1() ||
                    SwitchConfig.isFlagJ0() ||
                    SwitchConfig.isFlagY() ||
                    SwitchConfig.isFlagZ() ||
                    SwitchConfig.isFlagS() ||
                    SwitchConfig.isFlagR() ||
                    SwitchConfig.isFlagF() ||
                    SwitchConfig.isFlagH() ||
                    SwitchConfig.isFlagL() ||
                    SwitchConfig.isFlagY0() ||
                    SwitchConfig.isFlagA() ||
                    SwitchConfig.isFlagC() ||
                    SwitchConfig.isFlagQ() ||
                    SwitchConfig.isEnabledByDefault() ||
                    SwitchConfig.isFlagM() ||
                    SwitchConfig.isFlagU0() ||
                    SwitchConfig.isFlagA0() ||
                    SwitchConfig.isFlagX() ||
                    SwitchConfig.isFlagI() ||
                    SwitchConfig.isFlagC0() ||
                    SwitchConfig.isFlagP0() ||
                    SwitchConfig.isFlagG1() ||
                    SwitchConfig.isFlagW0() ||
                    SwitchConfig.isFlagZ0() ||
                    SwitchConfig.isFlagD() ||
                    SwitchConfig.isFlagB0() ||
                    SwitchConfig.isFlagJ1() ||
                    SwitchConfig.isFlagI0b() ||
                    SwitchConfig.isFlagL0() ||
                    SwitchConfig.isFlagL1() ||
                    SwitchConfig.isFlagA0b() ||
                    SwitchConfig.isFlagU() ||
                    SwitchConfig.isFlagG() ||
                    SwitchConfig.isFlagK() ||
                    (SwitchConfig.isChannel1() && SwitchConfig.isFlagO1()) ||
                    SwitchConfig.isFlagV1() ||
                    SwitchConfig.isFlagQ1() ||
                    SwitchConfig.isFlagF0b() ||
                    SwitchConfig.isFlagV1() ||
                    SwitchConfig.isFlagQ1() ||
                    SwitchConfig.isFlagH0b() ||
                    SwitchConfig.isFlagM0() ||
                    SwitchConfig.isFlagN() ->
                TrainInquiryWeather2Fragment.newInstance(isTab)

            else -> TrainInquiryWeatherFragment.newInstance(isTab)
        }
    }

    /**
     * MineHw is chosen only when isChannel1 and isFlagV are both true; either one alone gives the
     * default mine fragment.
     */
    fun createMineFragment(): Fragment {
        return if (SwitchConfig.isChannel1() && SwitchConfig.isFlagV()) {
            TrainInquiryMineHwFragment()
        } else {
            TrainInquiryMineFragment()
        }
    }
}
