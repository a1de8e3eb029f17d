/*
 * Builds a home-screen card that inflates a guide layout and makes its entries open activities.
 * The constructor adds a vertical LinearLayout, inflates either a layout chosen by attribute or
 * the default card layout into it, and then runs bindViews and initClick in that order. bindViews
 * looks up a fixed set of view ids in the inflated tree. initClick attaches a clickNoRepeat
 * handler to each view that was found. Each handler starts its target activity with
 * AppApplication.instance. An id that the chosen layout lacks is simply left without a handler.
 */
package amva.vltn.hcgtlttx.ui.widget

import mobile.client.main.app.AppApplication
import amva.vltn.traininquiry.ui.activity.BuyQaActivity
import amva.vltn.traininquiry.ui.activity.SiteQueryActivity
import amva.vltn.traininquiry.ui.activity.SiteQueryHomeActivity
import amva.vltn.traininquiry.ui.activity.SiteQueryHomeActivity2
import amva.vltn.traininquiry.ui.activity.SubwayMapActivity
import amva.vltn.traininquiry.ui.activity.TrainHotTopicsActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryHomeActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryHomeActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquirySiteQueryActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquiryTravelTipsActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryWebActivity
import amva.vltn.traininquiry.ui.activity.TrainKnowledgeActivity
import amva.vltn.traininquiry.ui.activity.TrainReminderActivity
import amva.vltn.traininquiry.ui.activity.TrainRideGuideActivity
import amva.vltn.traininquiry.ui.activity.TravelBillQueryActivity
import amva.vltn.traininquiry.ui.activity.TravelCheckInActivity
import amva.vltn.traininquiry.ui.activity.TravelChecklistActivity
import amva.vltn.traininquiry.ui.activity.TravelQaActivity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tjxrrj.hcgtlttx.R
import com.tjxrrj.hcgtlttx.R.styleable
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import java.util.LinkedHashMap

class HomeGuideFunctionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared above the init block, so it is already constructed when init calls addView
     * with it.
     */
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Inside this ConstraintLayout subclass, LayoutParams resolves to
        // ConstraintLayout.LayoutParams. The container fills the card's width and wraps its
        // height, and no constraints are set on it.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    init {
        // The container is added before inflation so that the views inflated into it become
        // descendants of this card, where findViewById in bindViews can reach them.
        addView(container)
        // A layout given through the first styleable attribute replaces the default card layout
        val ta = context.obtainStyledAttributes(attrs, styleable.HomeGuideFunctionCard)
        // Index 0 is the first attribute in the HomeGuideFunctionCard styleable. When that
        // attribute is absent, the default of 0 comes back and the else branch loads
        // layout_home_guide_function_card.
        val layoutId = ta.getResourceId(0, 0)
        // The id is read into a local before recycle, because the TypedArray must not be read
        // after it is returned to the pool.
        ta.recycle()
        if (layoutId != 0) {
            // With attachToRoot set to true, the inflated root is added straight into the
            // container, so no separate addView is needed.
            LayoutInflater.from(context).inflate(layoutId, container, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_home_guide_function_card, container, true)
        }
        // bindViews has to run after inflation, because it finds nothing before the layout exists.
        // initClick has to follow bindViews, because its ?. calls skip any reference that is still
        // null.
        bindViews()
        initClick()
    }

    private fun initClick() {
        // Each handler starts the activity through the application instance rather than the card's
        // context. Only views that bindViews found get a handler.
        travelTips?.clickNoRepeat { TrainInquiryTravelTipsActivity.start(AppApplication.instance) }
        ticketReminder?.clickNoRepeat { TrainReminderActivity.start(AppApplication.instance) }
        subway?.clickNoRepeat { SubwayMapActivity.start(AppApplication.instance) }
        // The StringDecoder.decode call sits inside the lambda, so it runs on every click and not
        // once during setup. The same holds for every decoded argument below.
        ticketSalesTime?.clickNoRepeat { TrainRideGuideActivity.start(AppApplication.instance, StringDecoder.decode("", "")) }
        travelBill?.clickNoRepeat { TravelBillQueryActivity.start(AppApplication.instance) }
        weather?.clickNoRepeat { SiteQueryHomeActivity.start(AppApplication.instance) }
        hotTopics?.clickNoRepeat { TrainHotTopicsActivity.start(AppApplication.instance) }
        travelNotes?.clickNoRepeat { SiteQueryHomeActivity2.start(AppApplication.instance) }

        // Each knowledge item passes its own number to TrainKnowledgeActivity. For example,
        // tapping knowledgeItem5 calls start(AppApplication.instance, 5), and the series runs from
        // 1 to 13.
        knowledgeItem1?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 1) }
        knowledgeItem2?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 2) }
        knowledgeItem3?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 3) }
        knowledgeItem4?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 4) }
        knowledgeItem5?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 5) }
        knowledgeItem6?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 6) }
        knowledgeItem7?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 7) }
        knowledgeItem8?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 8) }
        knowledgeItem9?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 9) }
        knowledgeItem10?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 10) }
        knowledgeItem11?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 11) }
        knowledgeItem12?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 12) }
        knowledgeItem13?.clickNoRepeat { TrainKnowledgeActivity.start(AppApplication.instance, 13) }

        // This opens the same TrainReminderActivity as ticketReminder, so the two entries behave
        // identically.
        reservation?.clickNoRepeat { TrainReminderActivity.start(AppApplication.instance) }
        // TrainInquiryWebActivity takes two decoded string arguments here, and both are produced
        // on each click.
        buyTickets?.clickNoRepeat { TrainInquiryWebActivity.start(AppApplication.instance, StringDecoder.decode("", ""), StringDecoder.decode("", "")) }
        hotTopicsItem1?.clickNoRepeat { TrainRideGuideActivity.start(AppApplication.instance, StringDecoder.decode("", "")) }
        hotTopicsItem2?.clickNoRepeat { TrainRideGuideActivity.start(AppApplication.instance, StringDecoder.decode("", "")) }
        hotTopicsItem3?.clickNoRepeat { TrainRideGuideActivity.start(AppApplication.instance, StringDecoder.decode("", "")) }
        knowledgeReservation?.clickNoRepeat { TrainRideGuideActivity.start(AppApplication.instance, StringDecoder.decode("", "")) }
        knowledgeChangeTicket?.clickNoRepeat { TrainRideGuideActivity.start(AppApplication.instance, StringDecoder.decode("", "")) }
        knowledgeBuyTicketsWay?.clickNoRepeat { TrainRideGuideActivity.start(AppApplication.instance, StringDecoder.decode("", "")) }
        knowledgeRideGuide?.clickNoRepeat { TrainRideGuideActivity.start(AppApplication.instance, StringDecoder.decode("", "")) }

        scenicSpot?.clickNoRepeat { TrainInquirySiteQueryActivity2.start(AppApplication.instance) }
        travelCheckIn?.clickNoRepeat { TravelCheckInActivity.start(AppApplication.instance) }
        trainQuery?.clickNoRepeat { TrainInquiryActivity.start(AppApplication.instance) }
        travelMemory?.clickNoRepeat { TrainInquiryHomeActivity2.start(AppApplication.instance) }
        trainTicketCollection?.clickNoRepeat { SiteQueryActivity.start(AppApplication.instance) }
        trainQa?.clickNoRepeat { TravelQaActivity.start(AppApplication.instance) }
        trainList?.clickNoRepeat { TravelChecklistActivity.start(AppApplication.instance) }
        // This uses the numbered overload of TrainInquiryTravelTipsActivity.start with 3, and
        // reschedulingIssue passes 2. travelTips calls the same activity with no number.
        elderVehicle?.clickNoRepeat { TrainInquiryTravelTipsActivity.start(AppApplication.instance, 3) }
        reschedulingIssue?.clickNoRepeat { TrainInquiryTravelTipsActivity.start(AppApplication.instance, 2) }

        fareCalculator?.clickNoRepeat {
            TrainInquiryHomeActivity.start(AppApplication.instance)
        }

        // buyQa and buyQaEntry both open BuyQaActivity, so either view leads to the same screen.
        buyQa?.clickNoRepeat {
            BuyQaActivity.start(AppApplication.instance)
        }

        buyQaEntry?.clickNoRepeat {
            BuyQaActivity.start(AppApplication.instance)
        }
    }

    /**
     * bindViews assigns these from the inflated layout, and an id missing from that layout yields
     * null. Listeners are attached to the view objects themselves during init, so a click does not
     * read these references.
     */
    private var travelTips: View? = null
    private var ticketReminder: View? = null
    private var subway: View? = null
    private var ticketSalesTime: View? = null
    private var travelBill: View? = null
    private var weather: View? = null
    private var hotTopics: View? = null
    private var travelNotes: View? = null
    private var knowledgeItem1: View? = null
    private var knowledgeItem2: View? = null
    private var knowledgeItem3: View? = null
    private var knowledgeItem4: View? = null
    private var knowledgeItem5: View? = null
    private var knowledgeItem6: View? = null
    private var knowledgeItem7: View? = null
    private var knowledgeItem8: View? = null
    private var knowledgeItem9: View? = null
    private var knowledgeItem10: View? = null
    private var knowledgeItem11: View? = null
    private var knowledgeItem12: View? = null
    private var knowledgeItem13: View? = null
    private var reservation: View? = null
    private var buyTickets: View? = null
    private var hotTopicsItem1: View? = null
    private var hotTopicsItem2: View? = null
    private var hotTopicsItem3: View? = null
    private var knowledgeReservation: View? = null
    private var knowledgeChangeTicket: View? = null
    private var knowledgeBuyTicketsWay: View? = null
    private var knowledgeRideGuide: View? = null
    private var scenicSpot: View? = null
    private var travelCheckIn: View? = null
    private var trainQuery: View? = null
    private var travelMemory: View? = null
    private var trainTicketCollection: View? = null
    private var trainQa: View? = null
    private var trainList: View? = null
    private var elderVehicle: View? = null
    private var reschedulingIssue: View? = null
    private var fareCalculator: View? = null
    private var buyQa: View? = null
    private var buyQaEntry: View? = null
    var guideViews: Map<Int, View?> = LinkedHashMap()

    /**
     * findViewById searches this card's whole subtree, including everything inflated into the
     * container. A layout supplied through the attribute can therefore hold any subset of these
     * ids, and each missing one just gives null.
     */
    private fun bindViews() {
        travelTips = findViewById(R.id.guide_travel_tips)
        ticketReminder = findViewById(R.id.guide_ticket_reminder)
        subway = findViewById(R.id.guide_subway)
        ticketSalesTime = findViewById(R.id.guide_ticket_sales_time)
        travelBill = findViewById(R.id.guide_travel_bill)
        weather = findViewById(R.id.guide_weather)
        hotTopics = findViewById(R.id.guide_hot_topics)
        travelNotes = findViewById(R.id.guide_travel_notes)

        // These thirteen ids are bound in the same order as the numbers that initClick passes, so
        // guide_knowledge_itemN maps to argument N.
        knowledgeItem1 = findViewById(R.id.guide_knowledge_item1)
        knowledgeItem2 = findViewById(R.id.guide_knowledge_item2)
        knowledgeItem3 = findViewById(R.id.guide_knowledge_item3)
        knowledgeItem4 = findViewById(R.id.guide_knowledge_item4)
        knowledgeItem5 = findViewById(R.id.guide_knowledge_item5)
        knowledgeItem6 = findViewById(R.id.guide_knowledge_item6)
        knowledgeItem7 = findViewById(R.id.guide_knowledge_item7)
        knowledgeItem8 = findViewById(R.id.guide_knowledge_item8)
        knowledgeItem9 = findViewById(R.id.guide_knowledge_item9)
        knowledgeItem10 = findViewById(R.id.guide_knowledge_item10)
        knowledgeItem11 = findViewById(R.id.guide_knowledge_item11)
        knowledgeItem12 = findViewById(R.id.guide_knowledge_item12)
        knowledgeItem13 = findViewById(R.id.guide_knowledge_item13)

        reservation = findViewById(R.id.guide_reservation)
        buyTickets = findViewById(R.id.guide_buy_tickets)
        hotTopicsItem1 = findViewById(R.id.guide_hot_topics_item1)
        hotTopicsItem2 = findViewById(R.id.guide_hot_topics_item2)
        hotTopicsItem3 = findViewById(R.id.guide_hot_topics_item3)
        knowledgeReservation = findViewById(R.id.guide_knowledge_reservation)
        knowledgeChangeTicket = findViewById(R.id.guide_knowledge_change_ticket)
        knowledgeBuyTicketsWay = findViewById(R.id.guide_knowledge_buy_tickets_way)
        knowledgeRideGuide = findViewById(R.id.guide_knowledge_ride_guide)

        // This last group of ids covers the entries whose handlers are registered from scenicSpot
        // down to buyQaEntry in initClick.
        scenicSpot = findViewById(R.id.guide_scenic_spot)
        travelCheckIn = findViewById(R.id.guide_travel_check_in)
        trainQuery = findViewById(R.id.guide_train_query)
        travelMemory = findViewById(R.id.guide_travel_memory)
        trainTicketCollection = findViewById(R.id.guide_train_ticket_collection)
        trainQa = findViewById(R.id.guide_train_qa)
        trainList = findViewById(R.id.guide_train_list)
        elderVehicle = findViewById(R.id.guide_elder_vehicle)
        reschedulingIssue = findViewById(R.id.guide_rescheduling_issue)
        fareCalculator = findViewById(R.id.guide_fare_calculator)
        buyQa = findViewById(R.id.guide_buy_qa)
        buyQaEntry = findViewById(R.id.guide_buy_qa_entry)
    }
}
