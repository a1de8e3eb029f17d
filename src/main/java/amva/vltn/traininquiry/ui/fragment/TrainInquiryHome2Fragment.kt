package amva.vltn.traininquiry.ui.fragment

import com.peltenia.video.databinding.FragmentTrainInquiryHome2Binding

/**
 * 火车票查询 - 主页片段（样式2）
 */
class TrainInquiryHome2Fragment : TrainInquirySearchHomeFragment<FragmentTrainInquiryHome2Binding>()
