/*
 * Pairs a rule's type with its content text, both stored as strings.
 */
package com.peltenia.ptphoto.data.model.bean

data class activityRuleConfigVOBean(var ruleType: String, var ruleContent: String)
