package app.agent.request

/** The agent that puts the Apollo client's HTTP requests on the request queue (VolleyRequestAgent). */
interface NetworkStack
