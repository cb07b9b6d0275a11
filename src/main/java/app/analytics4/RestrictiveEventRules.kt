/*
 * Keeps restrictive-parameter rules parsed from fetched app settings and answers which rule type
 * applies to an event and parameter pair. loadRules parses a JSON string from the settings, clears
 * both collections, adds a RuleEntry for each event that carries "restrictive_param", and records
 * names of events that carry "process_event_name". getMatchedRuleType reads the rules list that
 * loadRules fills. Both methods return early once CrashShieldTracker reports this object, and they
 * record any Throwable that escapes their Exception handling.
 */
package app.analytics4

import android.util.Log
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.d_2
import app.crash.CrashShieldTracker
import com.facebook.FacebookSdk
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveEventRules {
    var enabled = false
    val TAG = RestrictiveEventRules::class.java.canonicalName
    val rules = ArrayList<RuleEntry>()
    val processEventNames: MutableSet<String> = CopyOnWriteArraySet()

    class RuleEntry(var eventName: String, var restrictiveParams: HashMap<String, String>)

    fun getMatchedRuleType(eventName: String?, param: String?): String? {
        if (CrashShieldTracker.isReported(this)) {
            return null
        }
        try {
            try {
                // The loop walks a snapshot, so rules added or cleared by a later load do not
                // change this pass.
                val copiedRules: ArrayList<RuleEntry> = ArrayList(rules)
                for (rule in copiedRules) {
                    // JSON keys are unique, so each event name appears in at most one entry per
                    // load; a null eventName never matches.
                    if (rule == null || eventName != rule.eventName) {
                        continue
                    }
                    for (paramName in rule.restrictiveParams.keys) {
                        if (param == paramName) {
                            // The value stored for the parameter is the rule type; a null param
                            // never matches, so the method falls through to null.
                            return rule.restrictiveParams[paramName]
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
        } catch (e: Throwable) {
            CrashShieldTracker.recordCrash(this, e)
            return null
        }
        return null
    }

    fun loadRules() {
        if (CrashShieldTracker.isReported(this)) {
            return
        }
        try {
            val eventSettings = FetchedAppSettingsManager.k(FacebookSdk.b(), false)
            if (eventSettings != null) {
                val rawRule = eventSettings.l
                // An absent or empty string returns before clearing, so the rules from the last
                // load stay in place.
                if (rawRule == null || rawRule.length == 0) {
                    return
                }
                val ruleJsonObject = JSONObject(rawRule)
                // Clearing comes after the JSON parse, so malformed JSON throws first and leaves
                // the old rules and names intact.
                rules.clear()
                processEventNames.clear()
                val keys = ruleJsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // A value that is not an object throws, ending the load with only the entries
                    // added so far.
                    val value = ruleJsonObject.getJSONObject(key)
                    if (value != null) {
                        val restrictiveParams = value.optJSONObject("restrictive_param")
                        var entry = RuleEntry(key, HashMap())
                        // Only events with restrictive params are kept as rules.
                        if (restrictiveParams != null) {
                            entry.restrictiveParams = d_2.h(restrictiveParams)
                            rules.add(entry)
                        }
                        // Only the key's presence counts, not its value, and it is checked
                        // independently, so {"login":{"process_event_name":1}} adds "login" here
                        // without adding a rule.
                        if (value.has("process_event_name")) {
                            processEventNames.add(key)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashShieldTracker.recordCrash(this, e)
        }
    }
}
