/*
 * Holds a list of activity rule entries, each with a type and its content.
 */
package com.peltenia.ptphoto.data.model.bean

data class ActivityRuleBean(var activityRuleConfigVOList: ArrayList<activityRuleConfigVOBean>)
