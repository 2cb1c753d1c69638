// Stand-in for the FaceUnity SDK's beauty module (FaceUnity SDK; no licence, camera or GL effects here).
package beauty

class BeautyModule
