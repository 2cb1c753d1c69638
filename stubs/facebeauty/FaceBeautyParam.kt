// Stand-in for the FaceUnity SDK's face-beauty parameters (FaceUnity SDK; no effects here): the values the beauty styles keep.
package facebeauty

class FaceBeautyParam {
    var skinLevel = 0
    var skinSmooth = 0.0
    var skinBlur = 0.0
    var skinTone = 0.0
    var skinRedness = 0.0
    var skinBrightness = 0.0
    var skinSharpness = 0.0
    var skinContrast = 0.0
    var skinSaturation = 0.0
    var eyeEnlarge = 0.0
    var eyeCorner = 0.0
    var faceThin = 0.0
    var faceWidth = 0.0
    var jawWidth = 0.0
    var chinLength = 0.0
    var noseWidth = 0.0
    var noseLength = 0.0
    var mouthSize = 0.0
    var eyeBrighten = 0.0
    var teethWhiten = 0.0
    var eyeBagRemove = 0.0
    var cheekbone = 0.0
    var cheekWidth = 0.0
    var jawShape = 0.0
    var lipThickness = 0.0
    var eyeHeight = 0.0
    var eyeSpacing = 0.0
    var eyeRotate = 0.0
    var browHeight = 0.0
    var browThickness = 0.0
    var noseBridge = 0.0
    var noseTip = 0.0
    var mouthShape = 0.0
    var lipShape = 0.0
    var forehead = 0.0
    var makeupIntensity = 0.0
    var makeupName = ""
}
