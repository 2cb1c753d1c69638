// Stand-in for the FaceUnity SDK's enums (FaceUnity SDK; no licence, camera or GL effects here).
package enums

enum class CameraFacing { CAMERA_FRONT, CAMERA_BACK }

enum class CameraSource { CAMERA1, CAMERA2 }

enum class ImageRotation { CCROT0, CCROT90_FLIPVERTICAL }

enum class ProcessorType { FACE_PROCESSOR }

enum class InputType { EXTERNAL_INPUT_TYPE_NONE, EXTERNAL_INPUT_TYPE_IMAGE, EXTERNAL_INPUT_TYPE_VIDEO }
