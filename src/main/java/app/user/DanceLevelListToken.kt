/*
 * Gives Gson the full generic type it needs to rebuild a stored DanceLevelInfo list.
 */
package app.user

import com.valneria.itiaowu.entity.DanceLevelInfo
import com.google.gson.reflect.TypeToken

class DanceLevelListToken : TypeToken<ArrayList<DanceLevelInfo>>()
