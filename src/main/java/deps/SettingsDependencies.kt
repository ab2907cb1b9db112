package deps

import app.text.StringResolver

/** What the settings screen takes from the app: its texts (the pickers' items and the sections' values). */
interface SettingsDependencies : StringResolver
