package app.zenvadex.db

/** Access to the request queue table; the generated implementation is RequestDaoImpl. */
interface RequestDao
