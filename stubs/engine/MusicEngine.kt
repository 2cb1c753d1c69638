// Stand-in for the FaceUnity core's music-filter controller (FaceUnity SDK; no effects here).
package engine

import settings.BaseSettingsPage

class MusicEngine : BaseSettingsPage()
