// Stand-in for the FaceUnity beauty-style data source (FaceUnity SDK; no licence, camera or GL effects here): one style's beauty, makeup and switches.
package styledata

import facebeauty.FaceBeautyParam
import makeup.SimpleMakeup

class StyleDataSource {
    class StyleDataItem(
        @JvmField val faceBeauty: FaceBeautyParam?,
        @JvmField val simpleMakeup: SimpleMakeup?,
        @JvmField val skinEnabled: Boolean,
        @JvmField val shapeEnabled: Boolean,
    )
}
