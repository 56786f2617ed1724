package app.cloudsync

import com.google.gson.reflect.TypeToken

/** Gson type of the stored list of suggested handles. */
class HandleListType : TypeToken<ArrayList<String>>()
