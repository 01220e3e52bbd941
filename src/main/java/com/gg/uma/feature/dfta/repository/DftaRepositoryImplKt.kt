package com.gg.uma.feature.dfta.repository
