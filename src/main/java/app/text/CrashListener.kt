package app.text

interface CrashListener
