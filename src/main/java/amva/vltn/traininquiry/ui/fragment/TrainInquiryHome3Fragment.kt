package amva.vltn.traininquiry.ui.fragment

import com.peltenia.video.databinding.FragmentTrainInquiryHome3Binding

/**
 * 火车票查询 - 主页片段（样式3）
 */
class TrainInquiryHome3Fragment : TrainInquirySearchHomeFragment<FragmentTrainInquiryHome3Binding>()
