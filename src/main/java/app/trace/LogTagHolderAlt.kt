package app.trace

import app.logging.BaseCodec

object LogTagHolderAlt : BaseCodec(NavigationSessionListener.decode(""))
