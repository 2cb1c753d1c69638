package app.user

import com.valneria.itiaowu.entity.DanceLevelInfo
import com.google.gson.reflect.TypeToken as a_2

/**
 * UserSession.dance_level_list passes this object's g() result to Gson as the list type.
 */
class DanceLevelListToken : a_2<ArrayList<DanceLevelInfo>>()
