package compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Global tokens of the app's design system (Pantry): the raw scale every component draws from.
 * Spaces and sizes follow a 4 dp step (space100 is 4 dp, space400 16 dp, sizeHeight1200 48 dp),
 * border widths are hundredths of a dp (borderWidth100 is 1 dp), font sizes grow 2 sp a step
 * from 12 sp (fontSize100), opacities are tenths of a percent (opacity1000 is fully opaque).
 * Colours are the general palette (grey, blue, yellow at lightness 10 to 30, black and white at
 * full alpha) and the brand's.
 */
object PDSGlobal {
    val space0: Dp = 0.dp
    val space50: Dp = 2.dp
    val space100: Dp = 4.dp
    val space200: Dp = 8.dp
    val space300: Dp = 12.dp
    val space400: Dp = 16.dp
    val space500: Dp = 20.dp
    val space600: Dp = 24.dp
    val space700: Dp = 28.dp
    val space800: Dp = 32.dp
    val space900: Dp = 36.dp
    val space1000: Dp = 40.dp
    val space1100: Dp = 44.dp
    val space1200: Dp = 48.dp
    val space1600: Dp = 64.dp
    val space1900: Dp = 76.dp
    val space2200: Dp = 88.dp
    val sizeHeight50: Dp = 2.dp
    val sizeHeight100: Dp = 4.dp
    val sizeHeight200: Dp = 8.dp
    val sizeHeight300: Dp = 12.dp
    val sizeHeight400: Dp = 16.dp
    val sizeHeight1100: Dp = 44.dp
    val sizeHeight1200: Dp = 48.dp
    val sizeHeight1300: Dp = 52.dp
    val sizeHeight1500: Dp = 60.dp
    val sizeHeight1600: Dp = 64.dp
    val sizeHeight1700: Dp = 68.dp
    val sizeHeight1750: Dp = 70.dp
    val sizeHeight2000: Dp = 80.dp
    val sizeHeight2200: Dp = 88.dp
    val sizeHeightMinH200: Dp = 8.dp
    val sizeHeightMinH400: Dp = 16.dp
    val sizeHeightMinH500: Dp = 20.dp
    val sizeHeightMinH600: Dp = 24.dp
    val sizeHeightMinH1100: Dp = 44.dp
    val sizeWidth400: Dp = 16.dp
    val sizeWidth600: Dp = 24.dp
    val sizeWidth1100: Dp = 44.dp
    val sizeWidth1300: Dp = 52.dp
    val sizeWidth1600: Dp = 64.dp
    val sizeWidth1750: Dp = 70.dp
    val sizeWidth2100: Dp = 84.dp
    val sizeWidth2200: Dp = 88.dp
    val sizeWidthMinW40: Dp = 1.6.dp
    val sizeWidthMinW100: Dp = 4.dp
    val sizeWidthMaxW1300: Dp = 52.dp
    val sizeWidthMaxW2000: Dp = 80.dp

    val borderRadius0: Dp = 0.dp
    val borderRadius100: Dp = 4.dp
    val borderRadius200: Dp = 8.dp
    val borderRadius300: Dp = 12.dp
    val borderRadius400: Dp = 16.dp
    val borderRadius1000: Dp = 999.dp
    val borderWidth80: Dp = 0.8.dp
    val borderWidth100: Dp = 1.dp
    val borderWidth150: Dp = 1.5.dp
    val borderWidth300: Dp = 3.dp

    val fontSize100: TextUnit = 12.sp
    val fontSize200: TextUnit = 14.sp
    val fontSize300: TextUnit = 16.sp
    val fontSize400: TextUnit = 18.sp
    val fontSize500: TextUnit = 20.sp
    val fontSize550: TextUnit = 22.sp
    val fontSize600: TextUnit = 24.sp
    /** Line height in em (times the font size). */
    const val fontLineHeight50: Float = 1.25f
    const val fontWeight400: Int = 400
    const val fontFamilyNunitoSans: String = "Nunito Sans"
    const val fontFamilyPoppins: String = "Poppins"
    const val opacity1000: Float = 1f

    /** Shadows: offsets and blur in dp, colours with their alpha. */
    const val shadowLowBottomX: Int = 0
    const val shadowLowBottomY: Int = 1
    const val shadowLowBottomBlur: Int = 2
    val shadowLowBottomColor: Color = Color(0x29000000)
    val shadowLowestBottomColor: Color = Color(0x14000000)
    const val shadowHighTopBlur: Int = 8
    val shadowHighTopColor: Color = Color(0x3D000000)

    val colorGeneralBlackA100: Color = Color(0xFF000000)
    val colorGeneralWhiteA100: Color = Color(0xFFFFFFFF)
    val colorGeneralGrey10: Color = Color(0xFFF5F5F5)
    val colorGeneralGrey20: Color = Color(0xFFE6E6E6)
    val colorGeneralGrey30: Color = Color(0xFFCCCCCC)
    val colorGeneralBlue10: Color = Color(0xFFE6F0FA)
    val colorGeneralBlue30: Color = Color(0xFF99C2EB)
    val colorGeneralYellow20: Color = Color(0xFFFFF0B3)
    val colorBrandBaker20: Color = Color(0xFFF9E3D3)
}
